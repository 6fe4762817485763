// Stand-in for androidx.glance.layout.RowScope.
package k3;

/** Stand-in for androidx.glance.layout.RowScope; a is defaultWeight. */
public interface q_2 {
    y2.x_2 a(y2.x_2 modifier);
}
