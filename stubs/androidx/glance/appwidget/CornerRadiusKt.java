// Stand-in for androidx.glance.appwidget.CornerRadiusKt.
package androidx.glance.appwidget;

import androidx.compose.ui.unit.TextUnit;
import androidx.glance.GlanceModifier;

/** Stand-in for androidx.glance.appwidget.CornerRadiusKt. */
public final class CornerRadiusKt {
    private CornerRadiusKt() {
    }

    /**
     * Always recorded; Glance ignores it before Android 12.
     */
    public static GlanceModifier cornerRadius(GlanceModifier modifier, float radius) {
        return GlanceModifier.plus(modifier, "cornerRadius=" + TextUnit.number(radius) + "dp");
    }
}
