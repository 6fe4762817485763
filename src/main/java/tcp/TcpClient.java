package tcp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLSocketFactory;

/**
 * The SDK's TCP client. One request per connection; each message, request and answer, is one
 * frame: a 4-byte big-endian length, then that many bytes of UTF-8 text. Requests run one at a
 * time on the client's thread, and report to their TcpCallback there.
 */
public final class TcpClient {
    /** A larger announced frame is taken as a broken stream. */
    public static final int MAX_FRAME = 16 * 1024 * 1024;
    private static final TcpClient INSTANCE = new TcpClient();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private TcpClient() {
    }

    public static TcpClient getInstance() {
        return INSTANCE;
    }

    /**
     * A host given as "host:port" overrides the port argument. secure opens a TLS socket.
     */
    public void send(String host, int port, int timeoutMs, String body, boolean secure, TcpCallback callback) {
        executor.submit(() -> exchange(host, port, timeoutMs, body, secure, callback));
    }

    private void exchange(String host, int port, int timeoutMs, String body, boolean secure, TcpCallback callback) {
        callback.onStart();
        byte[] answer;
        try (Socket socket = secure ? SSLSocketFactory.getDefault().createSocket() : new Socket()) {
            int colon = host.lastIndexOf(':');
            String name = colon < 0 ? host : host.substring(0, colon);
            if (colon >= 0) {
                port = Integer.parseInt(host.substring(colon + 1));
            }
            socket.connect(new InetSocketAddress(name, port), timeoutMs);
            socket.setSoTimeout(timeoutMs);
            byte[] request = String.valueOf(body).getBytes(StandardCharsets.UTF_8);
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            out.writeInt(request.length);
            out.write(request);
            out.flush();
            DataInputStream in = new DataInputStream(socket.getInputStream());
            int length = in.readInt();
            if (length < 0 || length > MAX_FRAME) {
                throw new IOException("bad frame length " + length);
            }
            answer = new byte[length];
            in.readFully(answer);
        } catch (SocketTimeoutException e) {
            callback.onTimeout();
            callback.onError(new CommonError(CommonError.TIMEOUT, e.toString()));
            return;
        } catch (IOException | RuntimeException e) {
            callback.onError(new CommonError(CommonError.UNAVAILABLE, e.toString()));
            return;
        }
        callback.onProgress(answer.length, answer.length);
        callback.onResponse(new TcpResponse(new String(answer, StandardCharsets.UTF_8)));
        callback.onComplete();
    }
}
