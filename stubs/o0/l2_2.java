// Stand-in for androidx.compose.ui.graphics.ColorKt.
package o0;

/** Stand-in for androidx.compose.ui.graphics.ColorKt: a colour is its ARGB value. */
public final class l2_2 {
    private l2_2() {
    }

    /** Color(Long). */
    public static long d(long argb) {
        return argb & 0xFFFFFFFFL;
    }

    /** Color(Int). */
    public static long b(int argb) {
        return argb & 0xFFFFFFFFL;
    }
}
