// Stand-in for androidx.glance.CompositionLocalsKt.
package y2;

import androidx.compose.runtime.CompositionLocal;

/** Stand-in for androidx.glance.CompositionLocalsKt; f is LocalSize. */
public final class l_2 {
    public static final CompositionLocal<t0.k_2> LocalSize = new CompositionLocal<>("LocalSize");

    private l_2() {
    }

    public static CompositionLocal<t0.k_2> f() {
        return LocalSize;
    }
}
