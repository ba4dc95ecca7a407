package com.rensarex.http.util;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The app's config JSON: the one the last update saved, else the one shipped in assets. It is
 * read again on each call, so a saved update shows at once.
 */
public class ConfigUtil {

    private static final String CONFIG_FILE = "config.json";

    private final Context context;

    public ConfigUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Null when neither the saved nor the shipped config can be read. */
    public JSONObject getJSONConfig() {
        try {
            File saved = new File(context.getFilesDir(), CONFIG_FILE);
            InputStream in = saved.exists() ? new FileInputStream(saved) : context.getAssets().open(CONFIG_FILE);
            return new JSONObject(readAll(in));
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    /** Saves a downloaded config; text that is not a JSON object is refused and nothing changes. */
    public void saveConfig(String json) throws IOException, JSONException {
        new JSONObject(json);
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), CONFIG_FILE))) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
    }

    public JSONArray getServersArray() {
        JSONObject config = getJSONConfig();
        JSONArray servers = config == null ? null : config.optJSONArray("Servers");
        return servers == null ? new JSONArray() : servers;
    }

    public String getVersion() {
        JSONObject config = getJSONConfig();
        return config == null ? "" : config.optString("Version");
    }

    public String getReleaseNote() {
        JSONObject config = getJSONConfig();
        return config == null ? "" : config.optString("ReleaseNote");
    }

    public static String readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
