// Stand-in for androidx.compose.runtime.internal.ComposableLambdaKt.
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Stand-in for androidx.compose.runtime.internal.ComposableLambdaKt: wraps a composable block. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ComposableLambdaKt {
    private ComposableLambdaKt() {
    }

    public static ComposableLambda composableLambda(Composer composer, int key, boolean tracked, Object block) {
        return composableLambdaInstance(key, tracked, block);
    }

    public static ComposableLambda composableLambdaInstance(int key, boolean tracked, Object block) {
        // Ignores key and tracked; unlike Compose, no restart group is kept, so the block is
        // simply called.
        return new ComposableLambda() {
            @Override
            public Object invoke(Object composer, Object changed) {
                return ((Function2) block).invoke(composer, changed);
            }

            @Override
            public Object invoke(Object scope, Object composer, Object changed) {
                return ((Function3) block).invoke(scope, composer, changed);
            }
        };
    }
}
