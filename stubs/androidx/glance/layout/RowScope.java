// Stand-in for androidx.glance.layout.RowScope.
package androidx.glance.layout;

import androidx.glance.GlanceModifier;

/** Stand-in for androidx.glance.layout.RowScope. */
public interface RowScope {
    GlanceModifier defaultWeight(GlanceModifier modifier);
}
