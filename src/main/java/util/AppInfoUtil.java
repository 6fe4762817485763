/*
 * Reads versionCode from the PackageManager's info for the app's own package, and returns 0 when
 * the context is null or the package cannot be found.
 */
package util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's version code, or 0 when it cannot be read.
 */
public final class AppInfoUtil {
    private AppInfoUtil() {
    }

    public static int getVersionCode(Context context) {
        if (context == null) {
            return 0;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
