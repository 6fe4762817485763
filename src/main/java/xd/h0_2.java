package xd;

import com.google.common.base.Preconditions;

/**
 * Argument checks.
 */
public final class h0_2 {
    private h0_2() {
    }

    /**
     * Returns reference, or throws NullPointerException when it is null.
     */
    public static <T> T E(T reference) {
        return Preconditions.checkNotNull(reference);
    }
}
