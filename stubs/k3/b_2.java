// Stand-in for androidx.glance.layout.BoxKt.
package k3;

import androidx.glance.appwidget.GlanceRenderer;

/** Stand-in for androidx.glance.layout.BoxKt; a is Box. */
public final class b_2 {
    private b_2() {
    }

    /** A null alignment is the default, TopStart. */
    @SuppressWarnings("rawtypes")
    public static void a(y2.x_2 modifier, a_2 contentAlignment, hj.p_2 content, a0.s_2 composer, int changed, int defaults) {
        String alignment = contentAlignment == null ? "TopStart" : contentAlignment.toString();
        GlanceRenderer.node(composer, "Box align=" + alignment + " " + GlanceRenderer.text(modifier),
                () -> content.d0(composer, 0));
    }
}
