// Stand-in for androidx.glance.layout.SpacerKt.
package androidx.glance.layout;

import androidx.compose.runtime.Composer;
import androidx.glance.GlanceModifier;
import androidx.glance.appwidget.GlanceRenderer;

/** Stand-in for androidx.glance.layout.SpacerKt. */
public final class SpacerKt {
    private SpacerKt() {
    }

    public static void Spacer(GlanceModifier modifier, Composer composer, int changed, int defaults) {
        // Records only a labelled node; Glance reserves space.
        GlanceRenderer.node(composer, "Spacer " + GlanceRenderer.text(modifier), null);
    }
}
