package libv2ray;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the V2Ray core engine (a native library that no registry serves): it takes the
 * server's JSON config, refuses one that does not parse, and keeps the loop's running state. It
 * moves no traffic.
 */
public class CoreController {
    private boolean running;

    public synchronized void startLoop(String configJson) throws JSONException {
        new JSONObject(configJson);
        running = true;
    }

    public synchronized void stopLoop() {
        running = false;
    }

    public synchronized boolean isRunning() {
        return running;
    }
}
