/*
 * Copies the build's model, manufacturer and OS release into the shared DeviceInfo, and records
 * the display size in pixels as width x height, for example "1080x2400".
 */
package util;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import analytics.SdkContext;
import analytics.core.DeviceInfo;

/**
 * Fills the device fields that every packed event carries.
 */
public final class Environment {
    private Environment() {
    }

    public static void init(Context context) {
        DeviceInfo device = SdkContext.getInstance().getDeviceInfo();
        device.setDeviceModel(Build.MODEL);
        device.setManufacturer(Build.MANUFACTURER);
        device.setOsVersion(Build.VERSION.RELEASE);
        // Without a context the screen resolution is not touched, so it keeps whatever value it
        // had before.
        if (context != null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            device.setScreenResolution(metrics.widthPixels + "x" + metrics.heightPixels);
        }
    }
}
