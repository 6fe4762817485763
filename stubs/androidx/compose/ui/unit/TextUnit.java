// Stand-in for androidx.compose.ui.unit.TextUnit.
package androidx.compose.ui.unit;

/** Stand-in for androidx.compose.ui.unit.TextUnit: a size in sp, packed as by TextUnitKt.getSp. */
public final class TextUnit {
    public final long packed;

    private TextUnit(long packed) {
        this.packed = packed;
    }

    public static TextUnit boxImpl(long packed) {
        return new TextUnit(packed);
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
