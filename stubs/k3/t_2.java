// Stand-in for androidx.glance.layout.SpacerKt.
package k3;

import androidx.glance.appwidget.GlanceRenderer;

/** Stand-in for androidx.glance.layout.SpacerKt; a is Spacer. */
public final class t_2 {
    private t_2() {
    }

    public static void a(y2.x_2 modifier, a0.s_2 composer, int changed, int defaults) {
        GlanceRenderer.node(composer, "Spacer " + GlanceRenderer.text(modifier), null);
    }
}
