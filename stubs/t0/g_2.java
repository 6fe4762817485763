// Stand-in for androidx.compose.ui.unit.Dp.
package t0;

/** Stand-in for androidx.compose.ui.unit.Dp; a Dp is its float value in dp. */
public final class g_2 {
    private g_2() {
    }

    /** constructor-impl. */
    public static float h(float value) {
        return value;
    }

    /** compareTo-impl. */
    public static int g(float first, float second) {
        return Float.compare(first, second);
    }
}
