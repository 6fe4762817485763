/*
 * Holds an API base URL and path, a 402 status constant, and helpers that read the app's version
 * name and turn a calendar's instant into a compact timestamp and a whole-hour timezone offset.
 * Each get* method only forwards to its matching read or format method.
 */
package app.widget;

import android.content.Context;

import java.text.SimpleDateFormat;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class WidgetUtils {
    public static final int STATUS_PAYMENT_REQUIRED = 402;
    @NotNull
    public static final String API_BASE_URL = "https://api.audiocoach.example/front-api";
    @NotNull
    public static final String ATTENDANCE_RECORDS_PATH = "/user/getAttendanceRecords";

    /**
     * The API's base URL: API_BASE_URL unless the system property welvebex.widget.api_base_url
     * names another server (a test or local one).
     */
    public static final String getApiBaseUrl() {
        return System.getProperty("welvebex.widget.api_base_url", API_BASE_URL);
    }

    public static final String getAppVersion(Context context) {
        return readAppVersionName(context);
    }

    public static final String getTimestamp(Calendar calendar) {
        return formatTimestamp(calendar);
    }

    public static final String getTimezoneOffsetHours(Calendar calendar) {
        return formatTimezoneOffsetHours(calendar);
    }

    public static final String readAppVersionName(Context context) {
        // Starts from "1.0.0", which is kept when the package lookup throws or versionName is
        // null.
        String appVersion = "1.0.0";
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if (versionName != null) {
                appVersion = versionName;
            }
        } catch (Throwable e) {
            // Falls back to the default version.
        }
        return appVersion;
    }

    public static final String formatTimestamp(Calendar calendar) {
        // Gives 14 digits from year down to second, with Locale.US keeping them ASCII. getTime()
        // is an instant, so the digits show it in the JVM default zone, not in calendar's own
        // zone.
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(calendar.getTime());
        Intrinsics.checkNotNullExpressionValue(timestamp, "format(...)");
        return timestamp;
    }

    public static final String formatTimezoneOffsetHours(Calendar calendar) {
        // Takes the default zone's offset at calendar's instant, so daylight saving applies.
        // Integer division truncates toward zero, so an offset of +5:30 gives "5" and one of -3:30
        // gives "-3".
        return String.valueOf(TimeZone.getDefault().getOffset(calendar.getTimeInMillis()) / 3600000);
    }
}
