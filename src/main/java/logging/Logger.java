package logging;

/**
 * The SDK's log sink. ConsoleLogger writes to the platform log; an app may set its own.
 */
public interface Logger {
    void log(String tag, String msg);

    void info(String tag, String msg);

    void warn(String tag, String msg);

    void error(String tag, String msg);

    void error(String tag, String msg, Exception e);

    void error(Throwable t);

    void logError(String tag, String msg);

    void logException(Exception e);

    void d(Exception e);
}
