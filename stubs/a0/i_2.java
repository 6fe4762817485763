// Stand-in for androidx.compose.runtime.Composable.
package a0;

/** Stand-in for androidx.compose.runtime.Composable under its obfuscated name. */
public @interface i_2 {
}
