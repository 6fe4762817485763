package tcp;

/**
 * The answer frame's text.
 */
public class TcpResponse {
    public final String body;

    public TcpResponse(String body) {
        this.body = body;
    }
}
