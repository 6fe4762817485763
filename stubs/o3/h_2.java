// Stand-in for androidx.glance.text.TextKt.
package o3;

import androidx.glance.appwidget.GlanceRenderer;

/** Stand-in for androidx.glance.text.TextKt; a is Text. */
public final class h_2 {
    private h_2() {
    }

    /** Defaults bit 8 leaves maxLines unlimited. */
    public static void a(String text, y2.x_2 modifier, i_2 style, int maxLines, a0.s_2 composer, int changed, int defaults) {
        GlanceRenderer.node(composer, "Text \"" + text + "\" " + style + ((defaults & 8) != 0 ? "" : " maxLines=" + maxLines)
                + " " + GlanceRenderer.text(modifier), null);
    }
}
