package tcp;

/**
 * The stages of one TcpClient request, called on the client's thread. A request ends either with
 * onResponse then onComplete, or with onError (after onTimeout when the time ran out).
 */
public interface TcpCallback {
    void onStart();

    void onProgress(long current, long total);

    void onTimeout();

    void onRetry();

    void onCancel();

    void onResponse(TcpResponse response);

    void onComplete();

    void onError(CommonError error);
}
