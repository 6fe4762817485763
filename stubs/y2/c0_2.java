// Stand-in for androidx.glance.ImageKt.
package y2;

import androidx.glance.appwidget.GlanceRenderer;

/** Stand-in for androidx.glance.ImageKt. */
public final class c0_2 {
    private c0_2() {
    }

    /** ImageProvider(@DrawableRes id). */
    public static d0_2 b(int resId) {
        return new d0_2(resId);
    }

    /** Image. Defaults bit 16 leaves the colour filter out. */
    public static void a(d0_2 provider, String contentDescription, x_2 modifier, int contentScale, Object colorFilter,
            a0.s_2 composer, int changed, int defaults) {
        GlanceRenderer.node(composer, "Image " + provider + " " + k3.f_2.name(contentScale) + " " + GlanceRenderer.text(modifier), null);
    }
}
