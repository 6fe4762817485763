// Stand-in for androidx.compose.runtime.ComposerKt's tracing calls.
package androidx.compose.runtime;

/** Stand-in for androidx.compose.runtime.ComposerKt's tracing calls: no trace is ever running. */
public final class ComposerKt {
    private ComposerKt() {
    }

    public static boolean isTraceInProgress() {
        return false;
    }

    public static void traceEventStart(int key, int dirty1, int dirty2, String info) {
    }

    public static void traceEventEnd() {
    }
}
