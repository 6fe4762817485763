// Stand-in for androidx.compose.runtime.ComposerKt's tracing calls.
package a0;

/** Stand-in for androidx.compose.runtime.ComposerKt's tracing calls: no trace is ever running. */
public final class u_2 {
    private u_2() {
    }

    /** isTraceInProgress. */
    public static boolean g0() {
        return false;
    }

    /** traceEventStart. */
    public static void w0(int key, int dirty1, int dirty2, String info) {
    }

    /** traceEventEnd. */
    public static void v0() {
    }
}
