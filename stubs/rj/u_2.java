// Stand-in for kotlin.ranges.RangesKt (coerceIn, coerceAtLeast).
package rj;

import kotlin.ranges.RangesKt;

/** Stand-in for kotlin.ranges.RangesKt (coerceIn, coerceAtLeast); hands on to it. */
public final class u_2 {
    private u_2() {
    }

    public static int I(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static float t(float value, float minimum) {
        return RangesKt.coerceAtLeast(value, minimum);
    }
}
