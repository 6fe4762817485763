// Stand-in for androidx.compose.runtime.internal.ComposableLambdaKt.
package k0;

/** Stand-in for androidx.compose.runtime.internal.ComposableLambdaKt: wraps a composable block. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class c_2 {
    private c_2() {
    }

    /** composableLambda. */
    public static a_2 b(a0.s_2 composer, int key, boolean tracked, Object block) {
        return c(key, tracked, block);
    }

    /** composableLambdaInstance. */
    public static a_2 c(int key, boolean tracked, Object block) {
        return new a_2() {
            @Override
            public Object d0(Object composer, Object changed) {
                return ((hj.p_2) block).d0(composer, changed);
            }

            @Override
            public Object z(Object scope, Object composer, Object changed) {
                return ((hj.q_2) block).z(scope, composer, changed);
            }
        };
    }
}
