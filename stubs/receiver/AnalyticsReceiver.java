// Stand-in for the analytics library's servers, which this project cannot have.
package receiver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the analytics library's servers, which this project cannot have: a small receiver
 * on loopback that speaks the library's HTTP (JSON POSTs to /events, /settings, /attribution) and
 * its TCP framing (4-byte big-endian length, then a UTF-8 JSON envelope {"URI", "Method", "Data",
 * "Header"}, routed by the URI's path to the same handlers). It stores every event batch it is
 * sent, answers settings with the JSON file it is given, and answers attribution from the events
 * it holds for the requesting distinct id: "not ready" (status 1) until it holds one.
 */
public final class AnalyticsReceiver implements AutoCloseable {
    private final JSONObject settings;
    private final HttpServer http;
    private final ServerSocket tcp;
    /** Every batch as it was posted: {"debug": ..., "events": [...]}. */
    public final List<JSONObject> batches = Collections.synchronizedList(new ArrayList<>());
    /** One line per request: transport and path. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public AnalyticsReceiver(Path settingsFile) throws IOException, JSONException {
        settings = new JSONObject(new String(Files.readAllBytes(settingsFile), StandardCharsets.UTF_8));
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext("/", this::serveHttp);
        http.start();
        tcp = new ServerSocket(0, 50, loopback);
        Thread acceptor = new Thread(this::acceptTcp, "receiver-tcp");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** "host:port" of the HTTP side, for a custom domain's receiver and rule domains. */
    public String httpHost() {
        return "127.0.0.1:" + http.getAddress().getPort();
    }

    /** "host:port" of the TCP side, for a custom domain's TCP domains. */
    public String tcpHost() {
        return "127.0.0.1:" + tcp.getLocalPort();
    }

    /** All events received so far, in order. */
    public List<JSONObject> events() {
        List<JSONObject> all = new ArrayList<>();
        synchronized (batches) {
            for (JSONObject batch : batches) {
                JSONArray items = batch.optJSONArray("events");
                for (int i = 0; items != null && i < items.length(); i++) {
                    all.add(items.optJSONObject(i));
                }
            }
        }
        return all;
    }

    private void serveHttp(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String path = exchange.getRequestURI().getPath();
        requests.add("HTTP " + path);
        String answer = handle(path, body, exchange.getRequestHeaders().getFirst("Sig"));
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(answer.startsWith("{") ? 200 : 404, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void acceptTcp() {
        while (!tcp.isClosed()) {
            try (Socket socket = tcp.accept()) {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                byte[] frame = new byte[in.readInt()];
                in.readFully(frame);
                JSONObject envelope = new JSONObject(new String(frame, StandardCharsets.UTF_8));
                String path = URI.create(envelope.optString("URI")).getPath();
                JSONObject header = envelope.optJSONObject("Header");
                requests.add("TCP " + path);
                String answer = handle(path, envelope.optString("Data", "{}"),
                        header == null ? null : header.optString("Sig", null));
                byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
                DataOutputStream out = new DataOutputStream(socket.getOutputStream());
                out.writeInt(bytes.length);
                out.write(bytes);
                out.flush();
            } catch (IOException | JSONException | IllegalArgumentException e) {
                if (!tcp.isClosed()) {
                    requests.add("TCP error " + e);
                }
            }
        }
    }

    private String handle(String path, String body, String signature) {
        try {
            JSONObject request = new JSONObject(body);
            switch (path) {
                case "/events":
                    batches.add(request);
                    return "{\"status\":0}";
                case "/settings":
                    return new JSONObject().put("status", 0).put("data", settings).toString();
                case "/attribution":
                    if (signature != null && !signature.equals(sha256(body))) {
                        return "{\"status\":3,\"msg\":\"bad signature\"}";
                    }
                    return attribution(request.optString("_distinct_id"));
                default:
                    return "not found";
            }
        } catch (JSONException e) {
            return "{\"status\":4,\"msg\":\"bad request\"}";
        }
    }

    /**
     * The install time, event count and the channel (the se_from of the latest deep-link
     * re-engagement, else "organic") of the events held for this distinct id.
     */
    private String attribution(String distinctId) throws JSONException {
        JSONObject data = new JSONObject().put("distinct_id", distinctId).put("channel", "organic");
        int count = 0;
        for (JSONObject event : events()) {
            if (!distinctId.equals(event.optString("_distinct_id"))) {
                continue;
            }
            count++;
            String name = event.optString("_event_name");
            JSONObject props = event.optJSONObject("properties");
            if (name.equals("_appInstall")) {
                data.put("install_time", event.optLong("_ts"));
            } else if (name.equals("_appReEngagement") && props != null) {
                data.put("channel", props.optString("_se_from")).put("turl_id", props.optString("_turl_id"));
            }
        }
        if (count == 0) {
            return "{\"status\":1,\"msg\":\"not ready\"}";
        }
        return new JSONObject().put("status", 0).put("data", data.put("events", count)).toString();
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void close() throws IOException {
        http.stop(0);
        tcp.close();
    }
}
