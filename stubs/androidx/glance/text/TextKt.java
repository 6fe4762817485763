// Stand-in for androidx.glance.text.TextKt.
package androidx.glance.text;

import androidx.compose.runtime.Composer;
import androidx.glance.GlanceModifier;
import androidx.glance.appwidget.GlanceRenderer;

/** Stand-in for androidx.glance.text.TextKt. */
public final class TextKt {
    private TextKt() {
    }

    /** Defaults bit 8 leaves maxLines unlimited. */
    public static void Text(String text, GlanceModifier modifier, TextStyle style, int maxLines, Composer composer, int changed,
            int defaults) {
        // Unlike Glance, draws nothing; text and style only label nodes.
        GlanceRenderer.node(composer, "Text \"" + text + "\" " + style + ((defaults & 8) != 0 ? "" : " maxLines=" + maxLines)
                + " " + GlanceRenderer.text(modifier), null);
    }
}
