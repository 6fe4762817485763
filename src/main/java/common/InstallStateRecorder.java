/*
 * Stores the SDK's settings in the se_analytics_prefs SharedPreferences file behind static getters
 * and setters. The file handle lives in a static volatile field. getInstance(Context) sets it on
 * every call, and prefs() fills it lazily from SdkContext's application context. Every accessor
 * goes through prefs(), so until one of these provides a context, getters return their default and
 * setters do nothing. Writes use apply, so they are queued and written to disk asynchronously.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

import analytics.SdkContext;

/**
 * The SDK's persistent key-value store (one SharedPreferences file). getInstance(Context) binds it
 * to a context; the static accessors then read and write that file. Until a context is bound they
 * fall back to the SDK's application context, and without one reads return the default and
 * writes are dropped.
 */
public final class InstallStateRecorder {
    public static final String PREFS_NAME = "se_analytics_prefs";
    private static final InstallStateRecorder INSTANCE = new InstallStateRecorder();
    /**
     * volatile, so a handle bound on one thread is seen by readers on others. Each getInstance
     * call replaces it, and the last call wins.
     */
    private static volatile SharedPreferences prefs;

    private InstallStateRecorder() {
    }

    public static InstallStateRecorder getInstance(Context context) {
        // Uses the application context, so the stored handle never refers to the caller's own
        // context.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        // No lock here: two threads may both bind at once, but both store a handle to the same
        // named file.
        if (prefs == null) {
            Context context = SdkContext.getInstance().getAppContext();
            if (context != null) {
                getInstance(context);
            }
        }
        return prefs;
    }

    private static SharedPreferences.Editor edit() {
        SharedPreferences p = prefs();
        // A null editor tells each setter to skip its write.
        return p == null ? null : p.edit();
    }

    public static boolean getBoolean(String key, boolean def) {
        SharedPreferences p = prefs();
        return p == null ? def : p.getBoolean(key, def);
    }

    public static int getInt(String key, int def) {
        SharedPreferences p = prefs();
        return p == null ? def : p.getInt(key, def);
    }

    public static long getLong(String key, long def) {
        SharedPreferences p = prefs();
        return p == null ? def : p.getLong(key, def);
    }

    public static String getString(String key, String def) {
        SharedPreferences p = prefs();
        return p == null ? def : p.getString(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor e = edit();
        if (e != null) e.putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value) {
        SharedPreferences.Editor e = edit();
        if (e != null) e.putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        SharedPreferences.Editor e = edit();
        if (e != null) e.putLong(key, value).apply();
    }

    public static void putString(String key, String value) {
        SharedPreferences.Editor e = edit();
        if (e != null) e.putString(key, value).apply();
    }

    public static void remove(String key) {
        SharedPreferences.Editor e = edit();
        if (e != null) e.remove(key).apply();
    }
}
