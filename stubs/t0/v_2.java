// Stand-in for androidx.compose.ui.unit.TextUnitKt.
package t0;

/** Stand-in for androidx.compose.ui.unit.TextUnitKt; l is Float.sp. */
public final class v_2 {
    private v_2() {
    }

    public static long l(float value) {
        return Float.floatToIntBits(value) & 0xFFFFFFFFL;
    }
}
