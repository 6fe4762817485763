// Stand-in for androidx.compose.ui.unit.DpSize.
package androidx.compose.ui.unit;

/** Stand-in for androidx.compose.ui.unit.DpSize: width and height packed in one long. */
public final class DpSize {
    private final long packed;

    public DpSize(float width, float height) {
        this.packed = ((long) Float.floatToIntBits(width) << 32) | (Float.floatToIntBits(height) & 0xFFFFFFFFL);
    }

    public long unboxImpl() {
        return packed;
    }

    public static float getHeightImpl(long size) {
        return Float.intBitsToFloat((int) size);
    }

    public static float getWidthImpl(long size) {
        return Float.intBitsToFloat((int) (size >>> 32));
    }
}
