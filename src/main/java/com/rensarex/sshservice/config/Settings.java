/*
 * Typed accessors over one preferences file: each getter passes its own default, so a key never
 * written, or wiped by clearSettings, reads back as that default. Booleans and strings go through
 * the private getBoolean, putBoolean, getString and putString helpers, while the two integer
 * settings call the store directly; every write uses commit, which returns only after the value is
 * written to disk.
 */
package com.rensarex.sshservice.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in one private SharedPreferences store. Every instance reads and
 * writes the same store; getInstance keeps one per process. Writes are committed at once, since a
 * change may restart the app's process right after it.
 */
public class Settings implements SettingsConstants {

    private static Settings instance;

    private final SharedPreferences mPrefsPrivate;

    public Settings(Context context) {
        mPrefsPrivate = context.getApplicationContext().getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
    }

    /**
     * Only the first caller's context builds the instance; later calls return it whatever context
     * they pass, and synchronized stops two threads from each building one.
     */
    public static synchronized Settings getInstance(Context context) {
        if (instance == null) {
            instance = new Settings(context);
        }
        return instance;
    }

    /** Removes every stored value, so each getter gives its default again. */
    public static void clearSettings(Context context) {
        // clear and commit remove every key in a single write to the shared instance's store.
        getInstance(context).getPrefsPrivate().edit().clear().commit();
    }

    public SharedPreferences getPrefsPrivate() {
        return mPrefsPrivate;
    }

    /**
     * Returns null, not a default, for a key never written, and takes any key, including ones
     * without a typed getter.
     */
    public String getPrivString(String key) {
        return mPrefsPrivate.getString(key, null);
    }

    /**
     * Every boolean accessor routes through here with its own default; a non-boolean value stored
     * under the key makes SharedPreferences throw ClassCastException.
     */
    private boolean getBoolean(String key, boolean defValue) {
        return mPrefsPrivate.getBoolean(key, defValue);
    }

    private void putBoolean(String key, boolean value) {
        // commit blocks until the write finishes and returns whether it succeeded; the result is
        // dropped here.
        mPrefsPrivate.edit().putBoolean(key, value).commit();
    }

    private String getString(String key, String defValue) {
        return mPrefsPrivate.getString(key, defValue);
    }

    private void putString(String key, String value) {
        mPrefsPrivate.edit().putString(key, value).commit();
    }

    // Booleans
    public boolean getHideLog() { return getBoolean(HIDE_LOG_KEY, false); }
    public void setHideLog(boolean value) { putBoolean(HIDE_LOG_KEY, value); }

    public boolean getAutoClearLog() { return getBoolean(AUTO_CLEAR_LOGS_KEY, false); }
    public void setAutoClearLog(boolean value) { putBoolean(AUTO_CLEAR_LOGS_KEY, value); }

    /**
     * Defaults to true, so compression is on until turned off.
     */
    public boolean ssh_compression() { return getBoolean(SSH_COMPRESSION_KEY, true); }
    public void setSSHCompression(boolean value) { putBoolean(SSH_COMPRESSION_KEY, value); }

    public boolean getWakelock() { return getBoolean(WAKELOCK_KEY, false); }
    public void setWakelock(boolean value) { putBoolean(WAKELOCK_KEY, value); }

    public boolean network_meter() { return getBoolean(NETWORK_METER_KEY, false); }
    public void setNetworkMeter(boolean value) { putBoolean(NETWORK_METER_KEY, value); }

    /**
     * DNS forwarding defaults to on, UDP forwarding to off.
     */
    public boolean getVpnDnsForward() { return getBoolean(DNSFORWARD_KEY, true); }
    public void setVpnDnsForward(boolean value) { putBoolean(DNSFORWARD_KEY, value); }

    public boolean getVpnUdpForward() { return getBoolean(UDPFORWARD_KEY, false); }
    public void setVpnUdpForward(boolean value) { putBoolean(UDPFORWARD_KEY, value); }

    public boolean getIsFilterApps() { return getBoolean(FILTER_APPS_KEY, false); }
    public void setIsFilterApps(boolean value) { putBoolean(FILTER_APPS_KEY, value); }

    public boolean getIsFilterBypassMode() { return getBoolean(FILTER_BYPASS_MODE_KEY, false); }
    public void setIsFilterBypassMode(boolean value) { putBoolean(FILTER_BYPASS_MODE_KEY, value); }

    public boolean getIsTetheringSubnet() { return getBoolean(TETHERING_SUBNET_KEY, false); }
    public void setIsTetheringSubnet(boolean value) { putBoolean(TETHERING_SUBNET_KEY, value); }

    public boolean getIsDisabledDelaySSH() { return getBoolean(DISABLE_DELAY_KEY_SSH, false); }
    public void setIsDisabledDelaySSH(boolean value) { putBoolean(DISABLE_DELAY_KEY_SSH, value); }

    public boolean getBypass() { return getBoolean(BYPASS_KEY, false); }
    public void setBypass(boolean value) { putBoolean(BYPASS_KEY, value); }

    // Strings
    public String getVpnDnsResolver() { return getString(DNSRESOLVER_KEY, "8.8.8.8"); }
    public void setVpnDnsResolver(String value) { putString(DNSRESOLVER_KEY, value); }

    public String getVpnDnsResolver2() { return getString(DNSRESOLVER_KEY2, "8.8.4.4"); }
    public void setVpnDnsResolver2(String value) { putString(DNSRESOLVER_KEY2, value); }

    public String getVpnUdpResolver() { return getString(UDPRESOLVER_KEY, "127.0.0.1:7300"); }
    public void setVpnUdpResolver(String value) { putString(UDPRESOLVER_KEY, value); }

    /**
     * Unset and empty look the same here, since the default is an empty string.
     */
    public String getSSHKeypath() { return getString(KEYPATH_KEY, ""); }
    public void setSSHKeypath(String value) { putString(KEYPATH_KEY, value); }

    /** "on" selects night mode; any other value is light mode. */
    public String getModoNoturno() { return getString(MODO_NOTURNO_KEY, "off"); }
    public void setModoNoturno(String value) { putString(MODO_NOTURNO_KEY, value); }

    /** A language tag such as "es", or "default" for the device's language. */
    public String getIdioma() { return getString(IDIOMA_KEY, "default"); }
    public void setIdioma(String value) { putString(IDIOMA_KEY, value); }

    // Integers
    public int getMaximoThreadsSocks() { return mPrefsPrivate.getInt(MAXIMO_THREADS_KEY, 8); }
    /**
     * No range check on write; defaults are 8 for getMaximoThreadsSocks and 0 for getSSHPinger.
     */
    public void setMaximoThreadsSocks(int value) { mPrefsPrivate.edit().putInt(MAXIMO_THREADS_KEY, value).commit(); }

    public int getSSHPinger() { return mPrefsPrivate.getInt(PINGER_KEY, 0); }
    public void setSSHPinger(int value) { mPrefsPrivate.edit().putInt(PINGER_KEY, value).commit(); }
}
