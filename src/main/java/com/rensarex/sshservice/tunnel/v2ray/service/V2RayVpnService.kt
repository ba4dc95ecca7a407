package com.rensarex.sshservice.tunnel.v2ray.service

import android.content.Intent
import android.net.VpnService

/**
 * The V2Ray tunnel's service: a start runs the core loop on the config V2RayServiceManager handed
 * over; the action STOP_V2RAY_SERVICE stops it and the service.
 */
class V2RayVpnService : VpnService() {

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == ACTION_STOP) {
            V2RayServiceManager.stopCoreLoop()
            stopSelf()
            return START_NOT_STICKY
        }
        if (!V2RayServiceManager.startCoreLoop() && !V2RayServiceManager.isRunning()) {
            stopSelf()
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        V2RayServiceManager.stopCoreLoop()
        super.onDestroy()
    }

    companion object {
        const val ACTION_STOP = "STOP_V2RAY_SERVICE"
    }
}
