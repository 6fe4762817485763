// Stand-in for androidx.glance.layout.ColumnScope.
package androidx.glance.layout;

/** Stand-in for androidx.glance.layout.ColumnScope. */
public interface ColumnScope {
}
