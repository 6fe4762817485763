// Stand-in for androidx.glance.layout.PaddingKt.
package androidx.glance.layout;

import androidx.compose.ui.unit.TextUnit;
import androidx.glance.GlanceModifier;

/** Stand-in for androidx.glance.layout.PaddingKt. */
public final class PaddingKt {
    private PaddingKt() {
    }

    public static GlanceModifier padding(GlanceModifier modifier, float start, float top, float end, float bottom) {
        // Only appends the four values as text to the modifier; no padding is applied.
        return GlanceModifier.plus(modifier, "padding=(" + TextUnit.number(start) + "," + TextUnit.number(top) + ","
                + TextUnit.number(end) + "," + TextUnit.number(bottom) + ")");
    }

    /** With defaults: mask bits 1, 2, 4 and 8 leave start, top, end and bottom at 0. */
    public static GlanceModifier padding(GlanceModifier modifier, float start, float top, float end, float bottom, int mask,
            Object marker) {
        return padding(modifier, (mask & 1) != 0 ? 0 : start, (mask & 2) != 0 ? 0 : top, (mask & 4) != 0 ? 0 : end,
                (mask & 8) != 0 ? 0 : bottom);
    }
}
