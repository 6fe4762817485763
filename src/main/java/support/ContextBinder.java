package support;

import android.content.Context;

import common.InstallStateRecorder;

/**
 * Binds the SDK's key-value store to the application context.
 */
public final class ContextBinder {
    private ContextBinder() {
    }

    public static void bind(Context context) {
        if (context != null) {
            InstallStateRecorder.getInstance(context);
        }
    }
}
