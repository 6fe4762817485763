// Stand-in for androidx.compose.runtime.Composable.
package androidx.compose.runtime;

/** Stand-in for androidx.compose.runtime.Composable. */
public @interface Composable {
}
