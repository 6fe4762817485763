/*
 * Copies the app's package name, label, version code and first install time from the package
 * manager into the shared DeviceInfo, given a context.
 */
package support;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import analytics.SdkContext;
import analytics.core.DeviceInfo;

/**
 * Fills the app fields that every packed event carries: name, package, version and install time.
 */
public final class AppStateTracker {
    private AppStateTracker() {
    }

    public static void init(Context context) {
        // With no context nothing is filled, and DeviceInfo keeps whatever values it already had.
        if (context == null) {
            return;
        }
        DeviceInfo device = SdkContext.getInstance().getDeviceInfo();
        device.setBundleId(context.getPackageName());
        device.setAppName(String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager())));
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            device.setVersionCode(info.versionCode);
            device.setInstallTime(info.firstInstallTime);
        } catch (PackageManager.NameNotFoundException e) {
            SdkContext.getInstance().getLogger().error(e);
        }
    }
}
