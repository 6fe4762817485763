// Stand-in for androidx.compose.ui.unit.Dp.
package androidx.compose.ui.unit;

/** Stand-in for androidx.compose.ui.unit.Dp; a Dp is its float value in dp. */
public final class Dp {
    private Dp() {
    }

    public static float constructorImpl(float value) {
        return value;
    }

    public static int compareToImpl(float first, float second) {
        return Float.compare(first, second);
    }
}
