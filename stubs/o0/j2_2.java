// Stand-in for androidx.compose.ui.graphics.Color's static members.
package o0;

/** Stand-in for androidx.compose.ui.graphics.Color's static members; b is Color.Companion. */
public final class j2_2 {
    public static final Companion b = new Companion();

    private j2_2() {
    }

    /** equals-impl0. */
    public static boolean y(long first, long second) {
        return first == second;
    }

    /** hashCode-impl. */
    public static int K(long color) {
        return Long.hashCode(color);
    }

    /** toString-impl: #AARRGGBB. */
    public static String L(long color) {
        return String.format("#%08X", color & 0xFFFFFFFFL);
    }

    public static final class Companion {
        /** Transparent. */
        public long s() {
            return 0L;
        }
    }
}
