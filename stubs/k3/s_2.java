// Stand-in for androidx.glance.layout.SizeModifiersKt.
package k3;

import y2.x_2;

/** Stand-in for androidx.glance.layout.SizeModifiersKt. */
public final class s_2 {
    private s_2() {
    }

    /** fillMaxSize. */
    public static x_2 b(x_2 modifier) {
        return x_2.plus(modifier, "fillMaxSize");
    }

    /** fillMaxWidth. */
    public static x_2 c(x_2 modifier) {
        return x_2.plus(modifier, "fillMaxWidth");
    }

    /** height. */
    public static x_2 e(x_2 modifier, float height) {
        return x_2.plus(modifier, "height=" + t0.u_2.number(height) + "dp");
    }

    /** size. */
    public static x_2 h(x_2 modifier, float size) {
        return x_2.plus(modifier, "size=" + t0.u_2.number(size) + "dp");
    }

    /** width. */
    public static x_2 k(x_2 modifier, float width) {
        return x_2.plus(modifier, "width=" + t0.u_2.number(width) + "dp");
    }
}
