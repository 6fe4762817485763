// Stand-in for androidx.compose.ui.unit.TextUnitKt.
package androidx.compose.ui.unit;

/** Stand-in for androidx.compose.ui.unit.TextUnitKt; getSp is Float.sp. */
public final class TextUnitKt {
    private TextUnitKt() {
    }

    public static long getSp(float value) {
        return Float.floatToIntBits(value) & 0xFFFFFFFFL;
    }
}
