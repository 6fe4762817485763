/*
 * Sends every Logger call to android.util.Log at the level the method's name implies, after
 * passing each message and exception through text(), which hides message text when encryption is
 * on.
 */
package logging;

import android.util.Log;

/**
 * Writes to the platform log. With encryption on, message text stays out of the log: only the
 * tag and the exception type are written.
 */
public class ConsoleLogger implements Logger {
    public static final String TAG = "analytics";
    private final boolean encrypted;

    public ConsoleLogger(boolean encrypted) {
        this.encrypted = encrypted;
    }

    private String text(String msg) {
        // String.valueOf turns a null message into "null"; when encrypted, every message becomes
        // "-".
        return encrypted ? "-" : String.valueOf(msg);
    }

    private String text(Throwable t) {
        // When encrypted, only the class name is kept, for example java.io.IOException, with no
        // message or stack trace.
        return encrypted ? t.getClass().getName() : Log.getStackTraceString(t);
    }

    @Override
    public void log(String tag, String msg) {
        Log.d(tag, text(msg));
    }

    @Override
    public void info(String tag, String msg) {
        Log.i(tag, text(msg));
    }

    @Override
    public void warn(String tag, String msg) {
        Log.w(tag, text(msg));
    }

    @Override
    public void error(String tag, String msg) {
        Log.e(tag, text(msg));
    }

    @Override
    public void error(String tag, String msg, Exception e) {
        // The message and the exception go into one log entry, separated by a newline.
        Log.e(tag, text(msg) + "\n" + text(e));
    }

    @Override
    public void error(Throwable t) {
        Log.e(TAG, text(t));
    }

    @Override
    public void logError(String tag, String msg) {
        Log.e(tag, text(msg));
    }

    @Override
    public void logException(Exception e) {
        Log.e(TAG, text(e));
    }

    @Override
    public void d(Exception e) {
        Log.d(TAG, text(e));
    }
}
