// Stand-in for androidx.compose.runtime.ScopeUpdateScope.
package androidx.compose.runtime;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Stand-in for androidx.compose.runtime.ScopeUpdateScope. */
public interface ScopeUpdateScope {
    void updateScope(Function2<Composer, Integer, Unit> block);
}
