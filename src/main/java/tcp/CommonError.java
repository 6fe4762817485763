package tcp;

/**
 * A failed TcpClient request: 504 when it timed out, 503 for any other transport failure, with
 * the failure's text.
 */
public class CommonError {
    public static final int TIMEOUT = 504;
    public static final int UNAVAILABLE = 503;
    public final int errorCode;
    public final String networkResponse;

    public CommonError(int errorCode, String networkResponse) {
        this.errorCode = errorCode;
        this.networkResponse = networkResponse;
    }
}
