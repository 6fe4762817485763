// Stand-in for androidx.glance.layout.RowKt.
package k3;

import androidx.glance.appwidget.GlanceRenderer;

/** Stand-in for androidx.glance.layout.RowKt; a is Row. */
public final class p_2 {
    private static final q_2 SCOPE = modifier -> y2.x_2.plus(modifier, "defaultWeight");

    private p_2() {
    }

    @SuppressWarnings("rawtypes")
    public static void a(y2.x_2 modifier, int horizontalAlignment, int verticalAlignment, hj.q_2 content, a0.s_2 composer,
            int changed, int defaults) {
        GlanceRenderer.node(composer, "Row h=" + a_2.b_2.name(horizontalAlignment) + " v=" + a_2.c_2.name(verticalAlignment)
                + " " + GlanceRenderer.text(modifier), () -> content.z(SCOPE, composer, 0));
    }
}
