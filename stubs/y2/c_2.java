// Stand-in for androidx.glance.BackgroundKt.
package y2;

/** Stand-in for androidx.glance.BackgroundKt. */
public final class c_2 {
    private c_2() {
    }

    /** background(Color). */
    public static x_2 c(x_2 modifier, long color) {
        return x_2.plus(modifier, "background=" + o0.j2_2.L(color));
    }

    /** background(ImageProvider, ContentScale, ColorFilter) with defaults. */
    public static x_2 e(x_2 modifier, d0_2 image, int contentScale, Object colorFilter, int mask, Object marker) {
        return x_2.plus(modifier, "background=" + image + "/" + k3.f_2.name(contentScale));
    }
}
