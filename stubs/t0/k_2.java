// Stand-in for androidx.compose.ui.unit.DpSize.
package t0;

/** Stand-in for androidx.compose.ui.unit.DpSize: width and height packed in one long. */
public final class k_2 {
    private final long packed;

    public k_2(float width, float height) {
        this.packed = ((long) Float.floatToIntBits(width) << 32) | (Float.floatToIntBits(height) & 0xFFFFFFFFL);
    }

    /** unbox-impl. */
    public long x() {
        return packed;
    }

    /** getHeight-impl. */
    public static float m(long size) {
        return Float.intBitsToFloat((int) size);
    }

    /** getWidth-impl. */
    public static float p(long size) {
        return Float.intBitsToFloat((int) (size >>> 32));
    }
}
