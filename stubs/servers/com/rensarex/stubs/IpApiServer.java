package com.rensarex.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the public-IP service that ServerIpActivity asks (ip-api.com, not reachable here):
 * GET /json/ answers the caller's address as "query", with the country and city this server's own
 * table gives for it, or status "fail" for an address it does not know. It serves on loopback;
 * reach it as the service's host through it as an HTTP proxy (http.proxyHost/http.proxyPort).
 */
public class IpApiServer {
    private static final Map<String, String[]> PLACES = new HashMap<>();

    static {
        PLACES.put("127.0.0.1", new String[]{"Localhost", "Loopback"});
        PLACES.put("0:0:0:0:0:0:0:1", new String[]{"Localhost", "Loopback"});
    }

    private final HttpServer server;

    public IpApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/json/", this::answer);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String caller = exchange.getRemoteAddress().getAddress().getHostAddress();
        String[] place = PLACES.get(caller);
        JSONObject json = new JSONObject();
        try {
            json.put("query", caller);
            if (place == null) {
                json.put("status", "fail").put("message", "unknown address");
            } else {
                json.put("status", "success").put("country", place[0]).put("city", place[1]);
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] body = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
