// Stand-in for androidx.compose.ui.unit.TextUnit.
package t0;

/** Stand-in for androidx.compose.ui.unit.TextUnit: a size in sp, packed as by v_2.l. */
public final class u_2 {
    public final long packed;

    private u_2(long packed) {
        this.packed = packed;
    }

    /** box-impl. */
    public static u_2 c(long packed) {
        return new u_2(packed);
    }

    @Override
    public String toString() {
        return number(Float.intBitsToFloat((int) packed)) + "sp";
    }

    /** The value as written in a tree: 12, or 12.5. */
    public static String number(float value) {
        return value == (int) value ? String.valueOf((int) value) : String.format(java.util.Locale.US, "%.1f", value);
    }
}
