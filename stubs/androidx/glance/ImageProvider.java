// Stand-in for androidx.glance.ImageProvider.
package androidx.glance;

import androidx.glance.appwidget.GlanceRenderer;

/** Stand-in for androidx.glance.ImageProvider: a drawable resource. */
public final class ImageProvider {
    public final int resId;

    ImageProvider(int resId) {
        this.resId = resId;
    }

    /** The drawable's name, as @drawable/name. */
    @Override
    public String toString() {
        return GlanceRenderer.drawableName(resId);
    }
}
