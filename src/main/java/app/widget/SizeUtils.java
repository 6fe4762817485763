package app.widget;

import androidx.compose.ui.unit.TextUnitKt;

import kotlin.ranges.RangesKt;

public final class SizeUtils {
    /**
     * Passed with the divisor to RangesKt.coerceAtLeast, so changing it changes every scaled size.
     */
    public static final float DEFAULT_SCALE = 1.0f;

    // Divides by the divisor, clamped to at least 1.
    public static final long packDivided(float total, float divisor) {
        return TextUnitKt.getSp(total / RangesKt.coerceAtLeast(divisor, DEFAULT_SCALE));
    }
}
