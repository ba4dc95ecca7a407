/*
 * Keeps static handles on a private Settings-backed preference store and the default preferences,
 * and offers typed setters and getters for the selected server, payload, tunnel type and their
 * labels. initialize must run before any other call, because setters write through the shared
 * editor and getters read prefs, and both stay null until then. Setters apply each write without
 * blocking. String getters trim the value and fall back to fixed defaults. The server position
 * getter also checks the stored index against the current server list.
 */
package com.rensarex.http.preference;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.rensarex.http.util.ConfigUtil;
import com.rensarex.sshservice.config.Settings;

public class NoobPrefs {

    private static SharedPreferences prefs;
    private static Context mContext;
    private static SharedPreferences.Editor editor;
    public static SharedPreferences defaultPreferences;
    private static Settings mConfig;

    public static SharedPreferences getDefaultSharedPreferences() {
        return defaultPreferences;
    }

    public static void initialize(Context context) {
        // Only the first call builds the store, editor and default preferences; later calls keep
        // them but still replace the stored context.
        if (prefs == null) {
            mConfig  = new Settings(context);
            prefs = mConfig.getPrefsPrivate();
            // One editor is reused by every setter; each put is followed by apply, so every write
            // is committed on its own.
            editor = prefs.edit();
            defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        mContext = context;
    }

    public static void setSelectedServerPosition(int position) {
        editor.putInt("SERVER_POSITION", position).apply();
    }

    public static void setServerFlag(String name) {
        editor.putString("SERVER_FLAG", name).apply();
    }

    public static void setSelectedPayloadPosition(int position) {
        editor.putInt("PAYLOAD_POSITION", position).apply();
    }

    public static void setServerName(String name) {
        editor.putString("SERVER_NAME", name).apply();
    }

    public static void setPayloadFlag(String name) {
        editor.putString("PAYLOAD_FLAG", name).apply();
    }

    public static void setServerInfo(String name) {
        editor.putString("SERVER_INFO", name).apply();
    }

    public static void setPayloadName(String name) {
        editor.putString("PAYLOAD_NAME", name).apply();
    }

    public static void setPayloadInfo(String name) {
        editor.putString("PAYLOAD_INFO", name).apply();
    }

    public static void setSelectedJson(String json) {
        editor.putString("SelectedServerJson", json).apply();
    }

    public static void setTunnelType(int type) {
        editor.putInt("tunnelType", type).apply();
    }

    public static int getSelectedServerPosition() {
        // Returns 0 for a stale index; for example, if 5 was saved but the list now holds 3
        // servers, 0 is returned. The stored value itself is not rewritten.
        int position = prefs.getInt("SERVER_POSITION", 0);
        try {
            // Uses the context saved by initialize. Any exception while reading the server list
            // also yields 0.
            ConfigUtil util = new ConfigUtil(mContext);
            int count = util.getServersArray().length();
            if (count == 0) return 0; // nada aún
            if (position < 0 || position >= count) return 0; // vuelve a 0 si quedó inválido
            return position;
        } catch (Exception e) {
            return 0; // fallback seguro
        }
    }
    public static String getServerFlag() {
        return prefs.getString("SERVER_FLAG", "SERVER NAME").trim();
    }

    public static int getSelectedPayloadPosition() {
        return prefs.getInt("PAYLOAD_POSITION", 0);
    }

    public static String getServerName() {
        return prefs.getString("SERVER_NAME", "SERVER NAME").trim();
    }

    public static String getPayloadFlag() {
        return prefs.getString("PAYLOAD_FLAG", "PAYLOAD NAME").trim();
    }

    public static String getServerInfo() {
        return prefs.getString("SERVER_INFO", "SERVER NAME").trim();
    }

    public static String getPayloadName() {
        return prefs.getString("PAYLOAD_NAME", "PAYLOAD NAME").trim();
    }

    public static String getPayloadInfo() {
        return prefs.getString("PAYLOAD_INFO", "PAYLOAD NAME").trim();
    }

    public static String getSelectedJson() {
        // Returns an empty string when no server JSON has been saved.
        return prefs.getString("SelectedServerJson", "").trim();
    }

    public static int getTunnelType() {
        // Defaults to 1 when no tunnel type was ever saved.
        return prefs.getInt("tunnelType", 1);
    }
}
