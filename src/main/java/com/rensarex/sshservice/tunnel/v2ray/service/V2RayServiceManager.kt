/*
 * MmkvManager.init has to run before startV2Ray, which writes the config there before starting
 * V2RayVpnService; startCoreLoop reads it back, as an empty string if none was stored. The service
 * calls startCoreLoop on every start and stops itself when that returns false and no core runs.
 */
package com.rensarex.sshservice.tunnel.v2ray.service

import android.content.Context
import android.content.Intent
import com.lanberix.vpn.R
import com.rensarex.sshservice.logger.ConnectionStatus
import com.rensarex.sshservice.logger.SkStatus
import com.rensarex.sshservice.tunnel.v2ray.handler.MmkvManager
import libv2ray.CoreController

/**
 * Runs the V2Ray core for tunnel type 8: startV2Ray hands the server's config to V2RayVpnService,
 * which starts the core loop; stopCoreLoop ends it. States go through SkStatus.
 */
object V2RayServiceManager {
    private val coreController = CoreController()

    fun startV2Ray(context: Context, serverConfig: String) {
        MmkvManager.encodeServerConfig(serverConfig)
        context.startService(Intent(context, V2RayVpnService::class.java))
    }

    fun startCoreLoop(): Boolean {
        // A start while the core already runs returns false and sends no state.
        if (coreController.isRunning()) return false
        // Listeners see CONNECTING before startLoop, then CONNECTED or DISCONNECTED depending on
        // whether it throws.
        SkStatus.updateStateString("CONNECTING", "V2Ray", R.string.state_connecting, ConnectionStatus.LEVEL_CONNECTING)
        return try {
            coreController.startLoop(MmkvManager.decodeServerConfig())
            SkStatus.logInfo("V2Ray core started")
            SkStatus.updateStateString("CONNECTED", "V2Ray", R.string.state_connected, ConnectionStatus.LEVEL_CONNECTED)
            true
        } catch (e: Exception) {
            SkStatus.logInfo("V2Ray core failed: ${e.message}")
            SkStatus.updateStateString("DISCONNECTED", "V2Ray", R.string.state_disconnected, ConnectionStatus.LEVEL_NOTCONNECTED)
            false
        }
    }

    fun stopCoreLoop() {
        // Returns without a state change when no core runs, so a stop followed by onDestroy
        // reports DISCONNECTED once.
        if (!coreController.isRunning()) return
        coreController.stopLoop()
        SkStatus.logInfo("V2Ray core stopped")
        SkStatus.updateStateString("DISCONNECTED", "V2Ray", R.string.state_disconnected, ConnectionStatus.LEVEL_NOTCONNECTED)
    }

    fun isRunning(): Boolean = coreController.isRunning()
}
