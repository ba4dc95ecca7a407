package com.rensarex.stubs;

import com.rensarex.http.util.AppRate;
import com.rensarex.http.util.ConfigUtil;
import com.sun.net.httpserver.HttpExchange;

import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the SSH server's token API that ABS.sendABS calls (not available here): POST
 * /api/verify_token with {"token": ...} checks the token against this server's own list and
 * answers the matching SSH user and password, encrypted with the app's cipher, as
 * "ssh_encrypted"; an unknown token gets 401. It serves on loopback.
 */
public class TokenApiServer extends LoopbackJsonServer {
    private static final Map<String, String[]> ACCOUNTS = new HashMap<>();

    static {
        ACCOUNTS.put("token-ana-2026", new String[]{"ana", "s3cret-ana"});
    }

    public TokenApiServer() throws IOException {
        super("/api/verify_token");
    }

    @Override
    protected void answer(HttpExchange exchange) throws IOException {
        try {
            String token = new JSONObject(ConfigUtil.readAll(exchange.getRequestBody())).optString("token");
            String[] account = ACCOUNTS.get(token);
            if (!exchange.getRequestMethod().equals("POST") || account == null) {
                reply(exchange, 401, new JSONObject().put("error", "invalid token"));
                return;
            }
            JSONObject credentials = new JSONObject().put("username", account[0]).put("password", account[1]);
            reply(exchange, 200, new JSONObject().put("ssh_encrypted", AppRate.e(AppRate.d1(), credentials.toString())));
        } catch (Exception e) {
            reply(exchange, 400, new JSONObject());
        }
    }
}
