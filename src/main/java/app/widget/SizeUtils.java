package app.widget;

import rj.u_2;

import t0.v_2;

public final class SizeUtils {
    /**
     * Passed with the divisor to u_2.t, so changing it changes every scaled size.
     */
    public static final float DEFAULT_SCALE = 1.0f;

    // Divides by the divisor, clamped to at least 1.
    public static final long packDivided(float total, float divisor) {
        return v_2.l(total / u_2.t(divisor, DEFAULT_SCALE));
    }
}
