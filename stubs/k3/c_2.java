// Stand-in for androidx.glance.layout.ColumnKt.
package k3;

import androidx.glance.appwidget.GlanceRenderer;

/** Stand-in for androidx.glance.layout.ColumnKt; a is Column. */
public final class c_2 {
    private static final d_2 SCOPE = new d_2() {
    };

    private c_2() {
    }

    @SuppressWarnings("rawtypes")
    public static void a(y2.x_2 modifier, int verticalAlignment, int horizontalAlignment, hj.q_2 content, a0.s_2 composer,
            int changed, int defaults) {
        GlanceRenderer.node(composer, "Column v=" + a_2.c_2.name(verticalAlignment) + " h=" + a_2.b_2.name(horizontalAlignment)
                + " " + GlanceRenderer.text(modifier), () -> content.z(SCOPE, composer, 0));
    }
}
