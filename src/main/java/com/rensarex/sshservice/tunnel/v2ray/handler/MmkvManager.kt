package com.rensarex.sshservice.tunnel.v2ray.handler

import android.content.Context
import android.content.SharedPreferences

/**
 * The V2Ray side's key-value store, where the config of the server to run is handed to the VPN
 * service. MMKV's native library cannot load on every host, so it is kept in SharedPreferences.
 */
object MmkvManager {
    private const val STORE = "v2ray_mmkv"
    private const val KEY_SERVER_CONFIG = "server_config"

    private lateinit var storage: SharedPreferences

    @JvmStatic
    fun init(context: Context) {
        storage = context.getSharedPreferences(STORE, Context.MODE_PRIVATE)
    }

    fun encodeServerConfig(config: String) {
        storage.edit().putString(KEY_SERVER_CONFIG, config).apply()
    }

    fun decodeServerConfig(): String = storage.getString(KEY_SERVER_CONFIG, "") ?: ""
}
