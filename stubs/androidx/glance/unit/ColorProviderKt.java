// Stand-in for androidx.glance.unit.ColorProviderKt.
package androidx.glance.unit;

/** Stand-in for androidx.glance.unit.ColorProviderKt. */
public final class ColorProviderKt {
    private ColorProviderKt() {
    }

    public static ColorProvider ColorProvider(long color) {
        return new ColorProvider(color);
    }
}
