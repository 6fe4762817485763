// Stand-in for androidx.glance.unit.ColorProviderKt.
package p3;

import androidx.glance.unit.ColorProvider;

/** Stand-in for androidx.glance.unit.ColorProviderKt; b is ColorProvider(Color). */
public final class c_2 {
    private c_2() {
    }

    public static ColorProvider b(long color) {
        return new ColorProvider(color);
    }
}
