// Stand-in for androidx.glance.ImageProvider.
package y2;

import androidx.glance.appwidget.GlanceRenderer;

/** Stand-in for androidx.glance.ImageProvider: a drawable resource. */
public final class d0_2 {
    public final int resId;

    d0_2(int resId) {
        this.resId = resId;
    }

    /** The drawable's name, as @drawable/name. */
    @Override
    public String toString() {
        return GlanceRenderer.drawableName(resId);
    }
}
