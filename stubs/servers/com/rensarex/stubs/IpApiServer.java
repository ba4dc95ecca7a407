package com.rensarex.stubs;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the public-IP service that ServerIpActivity asks (ip-api.com, not reachable here):
 * GET /json/ answers the caller's address as "query", with the country and city this server's own
 * table gives for it, or status "fail" for an address it does not know. It serves on loopback;
 * reach it as the service's host through it as an HTTP proxy (http.proxyHost/http.proxyPort).
 */
public class IpApiServer extends LoopbackJsonServer {
    private static final Map<String, String[]> PLACES = new HashMap<>();

    static {
        PLACES.put("127.0.0.1", new String[]{"Localhost", "Loopback"});
        PLACES.put("0:0:0:0:0:0:0:1", new String[]{"Localhost", "Loopback"});
    }

    public IpApiServer() throws IOException {
        super("/json/");
    }

    @Override
    protected void answer(HttpExchange exchange) throws IOException {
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
        reply(exchange, 200, json);
    }
}
