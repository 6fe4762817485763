// Stand-in for androidx.glance.layout.SizeModifiersKt.
package androidx.glance.layout;

import androidx.compose.ui.unit.TextUnit;
import androidx.glance.GlanceModifier;

/** Stand-in for androidx.glance.layout.SizeModifiersKt. */
public final class SizeModifiersKt {
    private SizeModifiersKt() {
    }

    /**
     * Each modifier here only appends its name and size as text, sizing nothing as Glance does.
     */
    public static GlanceModifier fillMaxSize(GlanceModifier modifier) {
        return GlanceModifier.plus(modifier, "fillMaxSize");
    }

    public static GlanceModifier fillMaxWidth(GlanceModifier modifier) {
        return GlanceModifier.plus(modifier, "fillMaxWidth");
    }

    public static GlanceModifier height(GlanceModifier modifier, float height) {
        return GlanceModifier.plus(modifier, "height=" + TextUnit.number(height) + "dp");
    }

    public static GlanceModifier size(GlanceModifier modifier, float size) {
        return GlanceModifier.plus(modifier, "size=" + TextUnit.number(size) + "dp");
    }

    public static GlanceModifier width(GlanceModifier modifier, float width) {
        return GlanceModifier.plus(modifier, "width=" + TextUnit.number(width) + "dp");
    }
}
