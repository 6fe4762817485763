// Stand-in for androidx.compose.runtime.internal.StabilityInferred.
package androidx.compose.runtime.internal;

/** Stand-in for androidx.compose.runtime.internal.StabilityInferred. */
public @interface StabilityInferred {
    int parameters();
}
