// Stand-in for androidx.glance.BackgroundKt.
package androidx.glance;

import androidx.compose.ui.graphics.Color;
import androidx.glance.layout.ContentScale;

/** Stand-in for androidx.glance.BackgroundKt. */
public final class BackgroundKt {
    private BackgroundKt() {
    }

    /** background(Color). */
    public static GlanceModifier background(GlanceModifier modifier, long color) {
        return GlanceModifier.plus(modifier, "background=" + Color.toStringImpl(color));
    }

    /** background(ImageProvider, ContentScale, ColorFilter) with defaults. */
    public static GlanceModifier background(GlanceModifier modifier, ImageProvider image, int contentScale, Object colorFilter,
            int mask, Object marker) {
        // The colour filter is ignored here, unlike Glance, which applies it.
        return GlanceModifier.plus(modifier, "background=" + image + "/" + ContentScale.name(contentScale));
    }
}
