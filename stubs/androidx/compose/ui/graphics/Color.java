// Stand-in for androidx.compose.ui.graphics.Color's static members.
package androidx.compose.ui.graphics;

/** Stand-in for androidx.compose.ui.graphics.Color's static members. */
public final class Color {
    public static final Companion Companion = new Companion();

    private Color() {
    }

    public static boolean equalsImpl0(long first, long second) {
        return first == second;
    }

    public static int hashCodeImpl(long color) {
        return Long.hashCode(color);
    }

    /** #AARRGGBB. */
    public static String toStringImpl(long color) {
        // Compose prints components and colour space; this stub prints hex instead.
        return String.format("#%08X", color & 0xFFFFFFFFL);
    }

    public static final class Companion {
        public long getTransparent() {
            return 0L;
        }
    }
}
