// Stand-in for androidx.glance.layout.PaddingKt.
package k3;

/** Stand-in for androidx.glance.layout.PaddingKt. */
public final class n_2 {
    private n_2() {
    }

    /** padding(start, top, end, bottom). */
    public static y2.x_2 p(y2.x_2 modifier, float start, float top, float end, float bottom) {
        return y2.x_2.plus(modifier, "padding=(" + t0.u_2.number(start) + "," + t0.u_2.number(top) + "," + t0.u_2.number(end)
                + "," + t0.u_2.number(bottom) + ")");
    }

    /** padding with defaults: mask bits 1, 2, 4 and 8 leave start, top, end and bottom at 0. */
    public static y2.x_2 q(y2.x_2 modifier, float start, float top, float end, float bottom, int mask, Object marker) {
        return p(modifier, (mask & 1) != 0 ? 0 : start, (mask & 2) != 0 ? 0 : top, (mask & 4) != 0 ? 0 : end,
                (mask & 8) != 0 ? 0 : bottom);
    }
}
