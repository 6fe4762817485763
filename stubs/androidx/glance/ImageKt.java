// Stand-in for androidx.glance.ImageKt.
package androidx.glance;

import androidx.compose.runtime.Composer;
import androidx.glance.appwidget.GlanceRenderer;
import androidx.glance.layout.ContentScale;

/** Stand-in for androidx.glance.ImageKt. */
public final class ImageKt {
    private ImageKt() {
    }

    /** ImageProvider(@DrawableRes id). */
    public static ImageProvider ImageProvider(int resId) {
        return new ImageProvider(resId);
    }

    /** Defaults bit 16 leaves the colour filter out. */
    public static void Image(ImageProvider provider, String contentDescription, GlanceModifier modifier, int contentScale,
            Object colorFilter, Composer composer, int changed, int defaults) {
        // Drops the description and colour filter, which Glance passes to the rendered image.
        GlanceRenderer.node(composer, "Image " + provider + " " + ContentScale.name(contentScale) + " " + GlanceRenderer.text(modifier), null);
    }
}
