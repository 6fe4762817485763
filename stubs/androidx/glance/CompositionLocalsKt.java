// Stand-in for androidx.glance.CompositionLocalsKt.
package androidx.glance;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.unit.DpSize;

/** Stand-in for androidx.glance.CompositionLocalsKt. */
public final class CompositionLocalsKt {
    public static final CompositionLocal<DpSize> LocalSize = new CompositionLocal<>("LocalSize");

    private CompositionLocalsKt() {
    }

    public static CompositionLocal<DpSize> getLocalSize() {
        return LocalSize;
    }
}
