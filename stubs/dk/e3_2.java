// Stand-in for kotlinx.coroutines.SupervisorKt.
package dk;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/** Stand-in for kotlinx.coroutines.SupervisorKt; hands on to SupervisorJob. */
public final class e3_2 {
    private e3_2() {
    }

    /** SupervisorJob(parent) with its defaults; mask bit 1 leaves the parent at null. */
    public static a_2 c(Job parent, int mask, Object marker) {
        return new a_2(SupervisorKt.SupervisorJob((mask & 1) != 0 ? null : parent));
    }

    /** The job SupervisorJob makes; h0 is CoroutineContext.plus. */
    public static final class a_2 {
        public final CompletableJob job;

        a_2(CompletableJob job) {
            this.job = job;
        }

        public CoroutineContext h0(CoroutineContext other) {
            return job.plus(other);
        }
    }
}
