/*
 * Answers every request on the loopback interface with one status and body and records each
 * exchange. As soon as it is built it aims the widget client at itself through a system property.
 */
package com.welveBex.app.widget;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A loopback server that answers every request with the status and body it is given. */
final class ScriptedServer implements AutoCloseable {
    private final HttpServer server;
    final List<com.sun.net.httpserver.HttpExchange> requests = Collections.synchronizedList(new ArrayList<>());
    /**
     * Volatile so a test may change the answer between requests and the server thread sees the new
     * value.
     */
    volatile int status;
    volatile String body;
    final String baseUrl;

    ScriptedServer(int status, String body) throws IOException {
        this.status = status;
        this.body = body;
        // Port 0 lets the system pick a free port, which is read back below to build the base URL.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange);
            byte[] bytes = this.body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(this.status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/front-api";
        // The property stays set after close, until another server or test overwrites it.
        System.setProperty("welvebex.widget.api_base_url", baseUrl);
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
