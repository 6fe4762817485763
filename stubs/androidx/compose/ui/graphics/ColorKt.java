// Stand-in for androidx.compose.ui.graphics.ColorKt.
package androidx.compose.ui.graphics;

/** Stand-in for androidx.compose.ui.graphics.ColorKt: a colour is its ARGB value. */
public final class ColorKt {
    private ColorKt() {
    }

    public static long Color(long argb) {
        return argb & 0xFFFFFFFFL;
    }

    public static long Color(int argb) {
        return argb & 0xFFFFFFFFL;
    }
}
