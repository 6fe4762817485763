// Stand-in for androidx.glance.layout.ColumnScope.
package k3;

/** Stand-in for androidx.glance.layout.ColumnScope. */
public interface d_2 {
}
