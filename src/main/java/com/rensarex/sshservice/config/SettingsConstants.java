/*
 * Key strings and the preferences file name; Settings implements this interface so its code can
 * use them without a prefix.
 */
package com.rensarex.sshservice.config;

/**
 * Names of the keys that Settings keeps in the app's private preferences.
 */
public interface SettingsConstants {
    /**
     * Renaming this file name would make every Settings getter find an empty store and fall back
     * to its default.
     */
    String PREFS_PRIVATE = "SocketClayGERAL";

    String SERVIDOR_KEY = "sshServer";
    String SERVIDOR_PORTA_KEY = "sshPort";
    String USUARIO_KEY = "sshUser";
    String SENHA_KEY = "sshPass";
    String PORTA_LOCAL_KEY = "sshPortaLocal";

    String HIDE_LOG_KEY = "hideLog";
    String AUTO_CLEAR_LOGS_KEY = "autoClearLogs";
    /**
     * The stored string, not the constant's name, is what the file holds, as data_compression
     * here; changing it orphans saved values.
     */
    String SSH_COMPRESSION_KEY = "data_compression";
    String WAKELOCK_KEY = "wakelock";
    String NETWORK_METER_KEY = "speed_meter";
    String DNSFORWARD_KEY = "dnsForward";
    String UDPFORWARD_KEY = "udpForward";
    String FILTER_APPS_KEY = "filterApps";
    String FILTER_BYPASS_MODE_KEY = "filterBypassMode";
    String TETHERING_SUBNET_KEY = "tetherSubnet";
    String DISABLE_DELAY_KEY_SSH = "disableDelaySSH";
    String BYPASS_KEY = "bypassKey";
    String DNSRESOLVER_KEY = "dnsResolver";
    String DNSRESOLVER_KEY2 = "dnsResolver2";
    String UDPRESOLVER_KEY = "udpResolver";
    String MAXIMO_THREADS_KEY = "numberMaxThreadSocks";
    String KEYPATH_KEY = "keyPath";
    String PINGER_KEY = "pingerSSH";
    String MODO_NOTURNO_KEY = "modeNight";
    String IDIOMA_KEY = "idioma";
    String CONFIG_URL_KEY = "configUrl";
}
