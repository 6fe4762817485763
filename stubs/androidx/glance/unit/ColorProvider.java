// Stand-in for Glance's ColorProvider.
package androidx.glance.unit;

import androidx.compose.ui.graphics.Color;

/** Stand-in for Glance's ColorProvider: one fixed ARGB colour. */
public final class ColorProvider {
    public final long color;

    public ColorProvider(long color) {
        this.color = color;
    }

    @Override
    public String toString() {
        return Color.toStringImpl(color);
    }
}
