// Stand-in for androidx.compose.runtime.internal.StabilityInferred.
package k0;

/** Stand-in for androidx.compose.runtime.internal.StabilityInferred. */
public @interface p_2 {
    int parameters();
}
