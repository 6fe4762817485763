// Stand-in for androidx.glance.appwidget.CornerRadiusKt.
package a3;

/** Stand-in for androidx.glance.appwidget.CornerRadiusKt; b is cornerRadius. */
public final class x_2 {
    private x_2() {
    }

    public static y2.x_2 b(y2.x_2 modifier, float radius) {
        return y2.x_2.plus(modifier, "cornerRadius=" + t0.u_2.number(radius) + "dp");
    }
}
