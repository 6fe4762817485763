package bootstrap;

import analytics.SdkContext;

import java.io.File;

/**
 * Creates the SDK's cache directory (SdkContext.cacheDir) when init has found the files
 * directory.
 */
public final class Bootstrap {
    private Bootstrap() {
    }

    public static void init() {
        String dir = SdkContext.getInstance().getCacheDir();
        if (dir != null) {
            new File(dir).mkdirs();
        }
    }
}
