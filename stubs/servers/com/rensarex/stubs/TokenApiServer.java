package com.rensarex.stubs;

import com.rensarex.http.util.AppRate;
import com.rensarex.http.util.ConfigUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the SSH server's token API that ABS.sendABS calls (not available here): POST
 * /api/verify_token with {"token": ...} checks the token against this server's own list and
 * answers the matching SSH user and password, encrypted with the app's cipher, as
 * "ssh_encrypted"; an unknown token gets 401. It serves on loopback.
 */
public class TokenApiServer {
    private static final Map<String, String[]> ACCOUNTS = new HashMap<>();

    static {
        ACCOUNTS.put("token-ana-2026", new String[]{"ana", "s3cret-ana"});
        ACCOUNTS.put("token-luis-2026", new String[]{"luis", "s3cret-luis"});
    }

    private final HttpServer server;

    public TokenApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/verify_token", this::answer);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        int status;
        JSONObject reply = new JSONObject();
        try {
            String token = new JSONObject(ConfigUtil.readAll(exchange.getRequestBody())).optString("token");
            String[] account = ACCOUNTS.get(token);
            if (!exchange.getRequestMethod().equals("POST") || account == null) {
                status = 401;
                reply.put("error", "invalid token");
            } else {
                JSONObject credentials = new JSONObject().put("username", account[0]).put("password", account[1]);
                reply.put("ssh_encrypted", AppRate.e(AppRate.d1(), credentials.toString()));
                status = 200;
            }
        } catch (Exception e) {
            status = 400;
            reply = new JSONObject();
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
