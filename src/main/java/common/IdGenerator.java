package common;

import android.content.Context;
import android.provider.Settings;

import analytics.SdkContext;

/**
 * The device id: the platform's ANDROID_ID for this app, or null when there is none.
 */
public final class IdGenerator {
    private IdGenerator() {
    }

    public static String getDeviceId() {
        return getId(SdkContext.getInstance().getAppContext());
    }

    public static String getId(Context context) {
        if (context == null) {
            return null;
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
