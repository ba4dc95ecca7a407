/*
 * Handles the result of a rewarded ad for SocketClayMainActivity. A reward turns the item amount
 * into a duration, shows it and grants it to the activity. A failure stops the session timer,
 * zeroes the remaining time and shuts down the active tunnel.
 */
package com.rensarex.http;

import android.content.Intent;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.rensarex.http.ads.AdsManager;
import com.rensarex.sshservice.SocketClayService;
import com.rensarex.sshservice.tunnel.v2ray.service.V2RayServiceManager;
import com.rensarex.sshservice.tunnel.v2ray.service.V2RayVpnService;
import com.rensarex.sshservice.util.SkProtect;

class RewardCallback implements AdsManager.AdsCallBack {
        final SocketClayMainActivity activity;

        RewardCallback(SocketClayMainActivity act) {
            activity = act;
        }

        @Override
        public void onRewarded(RewardItem item) {

            // The 2L literal makes the whole product long arithmetic, so large factors do not
            // overflow int before widening.
            long reward =  item.getAmount() * 2L * SkProtect.HP9 * SkProtect.HP10;
            String rew = Long.toString(reward);

            // Displays the raw granted value, the same number that is passed to grantTime.
            TextView currentTime = activity.findViewById(R.id.time_add);
            currentTime.setText(rew);
            activity.grantTime(reward);
        }

        @Override
        public void onClosed() {
        }

        @Override
        public void onFailed() {
            // Timer state is cleared before the tunnel is stopped.
            activity.timerRunning = false;
            activity.cancelTunnelTimer();
            activity.totalMillis =  0;
            // Tipo de túnel 8: V2Ray; el valor por defecto es 1
            if(activity.prefs.getInt("tunnelType", 1) == 8) {
                if (!V2RayServiceManager.INSTANCE.isRunning()) {
                    // V2Ray is not running, so there is nothing to stop.
                    return;
                } else {
                    // The core loop is stopped first, then the VPN service is asked to shut down
                    // through its STOP_V2RAY_SERVICE action.
                    V2RayServiceManager.INSTANCE.stopCoreLoop();
                    final Intent stopService = new Intent(activity, V2RayVpnService.class).setAction("STOP_V2RAY_SERVICE");
                    activity.startService(stopService);
                }
            }else{
                // Other tunnel types are cancelled through an in-process broadcast, which reaches
                // only receivers registered with LocalBroadcastManager.
                final Intent intent = new Intent(SocketClayService.CANCEL);
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
            }
        }

    }
