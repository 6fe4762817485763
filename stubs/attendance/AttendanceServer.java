// Stand-in for the attendance API server that the widgets' refresh calls, on loopback.
package attendance;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the attendance API server that the widgets' refresh calls, on loopback. It serves
 * GET {base}/user/getAttendanceRecords?localTime=yyyyMMddHHmmss&amp;pageSize=N: a request whose
 * token and Authorization: Bearer headers name a known token gets HTTP 200 with
 * {"code":200,"data":{"records":[...]}}, holding that token's records dated up to localTime's day,
 * the latest pageSize of them in date order; any other token gets HTTP 401.
 */
public final class AttendanceServer implements AutoCloseable {
    private final HttpServer server;
    private final Map<String, JSONArray> recordsByToken;
    /** One line per request served: "token -> status". */
    public final List<String> log = Collections.synchronizedList(new ArrayList<>());

    public AttendanceServer(Map<String, JSONArray> recordsByToken) throws IOException {
        this.recordsByToken = recordsByToken;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/front-api/user/getAttendanceRecords", this::handle);
        server.start();
    }

    /** The base URL to point the client at. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/front-api";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String token = exchange.getRequestHeaders().getFirst("token");
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        int status = 401;
        JSONObject body = new JSONObject();
        try {
            if ("GET".equals(exchange.getRequestMethod()) && token != null && recordsByToken.containsKey(token)
                    && ("Bearer " + token).equals(authorization)) {
                status = 200;
                body.put("code", 200).put("data", new JSONObject().put("records", records(token, exchange.getRequestURI())));
            } else {
                body.put("code", 401).put("message", "unknown token");
            }
        } catch (JSONException | RuntimeException e) {
            status = 400;
        }
        log.add(token + " -> " + status);
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JSONArray records(String token, URI uri) throws JSONException {
        String localTime = "99999999";
        int pageSize = Integer.MAX_VALUE;
        for (String parameter : uri.getRawQuery() == null ? new String[0] : uri.getRawQuery().split("&")) {
            String[] pair = parameter.split("=", 2);
            if (pair[0].equals("localTime")) localTime = pair[1];
            if (pair[0].equals("pageSize")) pageSize = Integer.parseInt(pair[1]);
        }
        String lastDay = localTime.substring(0, 4) + "-" + localTime.substring(4, 6) + "-" + localTime.substring(6, 8);
        List<JSONObject> matching = new ArrayList<>();
        JSONArray all = recordsByToken.get(token);
        for (int i = 0; i < all.length(); i++) {
            JSONObject record = all.getJSONObject(i);
            if (record.optString("broadcastYmd").compareTo(lastDay) <= 0) matching.add(record);
        }
        matching.sort((a, b) -> a.optString("broadcastYmd").compareTo(b.optString("broadcastYmd")));
        return new JSONArray(matching.subList(Math.max(0, matching.size() - pageSize), matching.size()));
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
