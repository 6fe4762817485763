// Stand-in for kotlinx.coroutines.CoroutineScopeKt.
package dk;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** Stand-in for kotlinx.coroutines.CoroutineScopeKt; hands on to CoroutineScope(context). */
public final class n0_2 {
    private n0_2() {
    }

    public static m0_2 a(CoroutineContext context) {
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(context);
        return scope::getCoroutineContext;
    }
}
