/*
 * Shows the selected server and the access time left, starts and stops the tunnel, and counts that
 * time down while a tunnel runs. The time left is held in totalMillis and saved to prefs on each
 * tick, grant and pause. tunnelTick runs once a second on a main-thread handler and stops the
 * tunnel when the time reaches zero. Tunnel type 8 starts and stops through V2RayServiceManager
 * and V2RayVpnService, and any other type through SocketClayService. SkStatus state updates set
 * the button text and end the countdown once the state returns to not connected, and a static weak
 * reference lets updateMainViews refresh whichever screen is live.
 */
package com.rensarex.http;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.rensarex.http.activities.BaseActivity;
import com.rensarex.http.activities.SettingsActivity;
import com.rensarex.http.ads.AdsManager;
import com.rensarex.http.fragments.ClearConfigDialogFragment;
import com.rensarex.http.preference.NoobPrefs;
import com.rensarex.http.servers.ServerAdapter;
import com.rensarex.http.servers.ServersActivity;
import com.rensarex.http.util.ConfigUtil;
import com.rensarex.http.util.DialogUtil;
import com.rensarex.sshservice.SocketClayService;
import com.rensarex.sshservice.config.SettingsConstants;
import com.rensarex.sshservice.logger.ConnectionStatus;
import com.rensarex.sshservice.logger.SkStatus;
import com.rensarex.sshservice.tunnel.v2ray.service.V2RayServiceManager;
import com.rensarex.sshservice.tunnel.v2ray.service.V2RayVpnService;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;

import clay.wifi.ui.ProxySettings;

/**
 * The app's hub: the selected server, the access time left, connect and add-time controls, and a
 * menu to the other screens. A tunnel runs only while access time remains.
 */
public class SocketClayMainActivity extends BaseActivity implements SkStatus.StateListener {

    /**
     * Key in the app prefs holding the access time left, in milliseconds.
     */
    private static final String KEY_TOTAL_MILLIS = "totalMillis";
    /**
     * Key in the default preferences that marks the intro screen as already shown.
     */
    private static final String KEY_INTRO_SHOWN = "introShown";
    /**
     * One countdown step: each tick takes this much off the time left and posts the next tick
     * after the same delay.
     */
    private static final long TICK_MILLIS = 1000;

    /** The main screen on display, refreshed by updateMainViews. */
    private static WeakReference<SocketClayMainActivity> liveActivity = new WeakReference<>(null);

    /**
     * Progress dialog of updateConfig; the failure path dismisses it and sets it back to null.
     */
    AlertDialog loadingDialog;
    AlertDialog extraDialog;
    /**
     * Replaced by updateServerInfo; updateConfig's download thread saves the new config through
     * it.
     */
    ConfigUtil configUtil;
    SharedPreferences prefs;
    /**
     * Whether the countdown is counting; onDestroy reads it to decide whether the tunnel must be
     * stopped with the screen.
     */
    boolean timerRunning;
    /**
     * Access time left in milliseconds, loaded from prefs in onCreate; a tick never takes it below
     * zero.
     */
    long totalMillis;

    /**
     * Bound to the main looper, so ticks and showTimeLeft run on the UI thread and touch views and
     * totalMillis without locks.
     */
    private final Handler timerHandler = new Handler(Looper.getMainLooper());
    private TextView serverName;
    private TextView serverInfo;
    private ImageView serverFlag;
    private TextView timeLeft;
    private TextView statusText;
    private Button connectButton;

    /**
     * Worked example: with 2500 ms left, the ticks leave 1500, then 500, then max(0, -500) = 0,
     * and that last tick stops the tunnel instead of posting again.
     */
    private final Runnable tunnelTick = new Runnable() {
        @Override
        public void run() {
            totalMillis = Math.max(0, totalMillis - TICK_MILLIS);
            // Saved on every tick, so a recreated screen or a later launch resumes from the last
            // whole second counted.
            prefs.edit().putLong(KEY_TOTAL_MILLIS, totalMillis).apply();
            showTimeLeft();
            if (totalMillis > 0) {
                timerHandler.postDelayed(this, TICK_MILLIS);
            } else {
                // The tick is not posted again, so the flag is cleared before the tunnel is
                // stopped.
                timerRunning = false;
                stopTunnel();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        prefs = SocketClayApp.getSharedPrefs();
        configUtil = new ConfigUtil(this);
        // Defaults to 0, so on a first launch connect only shows the no-time warning until time is
        // granted.
        totalMillis = prefs.getLong(KEY_TOTAL_MILLIS, 0);

        serverName = findViewById(R.id.main_server_name);
        serverInfo = findViewById(R.id.main_server_info);
        serverFlag = findViewById(R.id.main_server_flag);
        timeLeft = findViewById(R.id.time_left);
        statusText = findViewById(R.id.connection_status);
        connectButton = findViewById(R.id.connect_button);

        // Both buttons are wired here; the add-time button opens a rewarded ad, and the reward
        // comes back through a RewardCallback built on this activity.
        connectButton.setOnClickListener(v -> toggleTunnel());
        findViewById(R.id.add_time_button).setOnClickListener(
                v -> AdsManager.showRewardedInterstitial(this, new RewardCallback(this)));

        // Set before updateServerInfo, which calls updateMainViews, so this screen's views (found
        // just above) get the server shown.
        liveActivity = new WeakReference<>(this);
        AdsManager.loadBanner(this, findViewById(R.id.banner_container));
        AdsManager.loadRewardedInterstitial(this);
        updateServerInfo();
        showTimeLeft();
        if (SkStatus.isTunnelActive()) {
            // A screen recreated during a tunnel counts on from the time the last one saved, and
            // at once, for the second the last one had begun.
            timerRunning = true;
            timerHandler.post(tunnelTick);
        }

        // The flag is written before the intro starts, so the intro appears only once even if it
        // is left early.
        SharedPreferences defaults = NoobPrefs.getDefaultSharedPreferences();
        if (!defaults.getBoolean(KEY_INTRO_SHOWN, false)) {
            defaults.edit().putBoolean(KEY_INTRO_SHOWN, true).apply();
            startActivity(new Intent(this, MyIntro.class));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Points the static reference back at this screen when it returns to the front.
        liveActivity = new WeakReference<>(this);
        // SkStatus state changes reach this screen only between here and onPause.
        SkStatus.addStateListener(this);
    }

    @Override
    protected void onPause() {
        SkStatus.removeStateListener(this);
        // Saves the time left whenever the screen leaves the front, also when no tick is running.
        prefs.edit().putLong(KEY_TOTAL_MILLIS, totalMillis).apply();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The countdown ends with this screen, its time saved at each tick. Unless a screen is
        // recreated for a configuration change and counts on, nothing would count the tunnel down.
        cancelTunnelTimer();
        if (timerRunning && !isChangingConfigurations()) {
            stopTunnel();
        }
        super.onDestroy();
    }

    /** Stores the selected server of the config through NoobPrefs and refreshes the live main screen. */
    public static void updateMainViews(Context context) {
        // optJSONObject gives null for an index outside the list, and then NoobPrefs keeps the
        // server it held before.
        JSONArray servers = new ConfigUtil(context).getServersArray();
        JSONObject server = servers.optJSONObject(NoobPrefs.getSelectedServerPosition());
        if (server != null) {
            NoobPrefs.setServerName(server.optString("Name"));
            NoobPrefs.setServerFlag(server.optString("FLAG"));
            NoobPrefs.setServerInfo(server.optString("sInfo"));
            NoobPrefs.setSelectedJson(server.toString());
            // The tunnel type defaults to 1 when the server has none; 8 selects the V2Ray path in
            // toggleTunnel and stopTunnel.
            NoobPrefs.setTunnelType(server.optInt("tunnelType", 1));
        }
        // Null when no screen is live, in which case only the prefs are updated.
        SocketClayMainActivity activity = liveActivity.get();
        if (activity != null) {
            activity.showServer();
        }
    }

    /** Reloads the config and shows its selected server. */
    void updateServerInfo() {
        configUtil = new ConfigUtil(this);
        updateMainViews(this);
    }

    private void showServer() {
        serverName.setText(NoobPrefs.getServerName());
        serverInfo.setText(NoobPrefs.getServerInfo());
        // An adapter on an empty list is made only to reuse its setNetworkIcon for the flag image.
        new ServerAdapter(this, new ArrayList<>()).setNetworkIcon(NoobPrefs.getServerFlag(), serverFlag);
    }

    private void showTimeLeft() {
        // Example: 3 725 000 ms gives 3725 s, shown as 01:02:05; the hours are not wrapped, so 100
        // hours shows as 100:00:00.
        long seconds = totalMillis / 1000;
        timeLeft.setText(String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    /** Adds rewarded access time; the countdown goes on while a tunnel runs. */
    void grantTime(long millis) {
        totalMillis += millis;
        prefs.edit().putLong(KEY_TOTAL_MILLIS, totalMillis).apply();
        showTimeLeft();
        // Starts counting only when a tunnel is up and no count is running, so a grant during a
        // count never posts a second tick.
        if (SkStatus.isTunnelActive() && !timerRunning) {
            startTunnelTimer();
        }
    }

    private void startTunnelTimer() {
        // Removes any pending tick first, so tunnelTick is never queued twice.
        cancelTunnelTimer();
        timerRunning = true;
        // The first tick comes one second after the start, whereas onCreate posts it at once.
        timerHandler.postDelayed(tunnelTick, TICK_MILLIS);
    }

    /** Callers may change the time left right after this, so it is shown once they are done. */
    void cancelTunnelTimer() {
        timerHandler.removeCallbacks(tunnelTick);
        // Posted rather than called, so it runs after the caller has finished changing
        // totalMillis.
        timerHandler.post(this::showTimeLeft);
    }

    private void toggleTunnel() {
        // Either a count or an active tunnel counts as running, so the button also stops a tunnel
        // that runs without a count.
        if (timerRunning || SkStatus.isTunnelActive()) {
            timerRunning = false;
            cancelTunnelTimer();
            stopTunnel();
        } else if (totalMillis <= 0) {
            DialogUtil.show(this, DialogUtil.TYPE_WARN, getString(R.string.no_time_left), Gravity.TOP, 60);
        } else {
            // Type 8 hands the selected server's JSON to V2RayServiceManager; other types start
            // SocketClayService, which reads its own settings.
            if (NoobPrefs.getTunnelType() == 8) {
                V2RayServiceManager.INSTANCE.startV2Ray(this, NoobPrefs.getSelectedJson());
            } else {
                startService(new Intent(this, SocketClayService.class));
            }
            // The count starts at once, before the tunnel reports connected; updateState cancels
            // it if the state falls back to not connected.
            startTunnelTimer();
        }
    }

    private void stopTunnel() {
        // Stops by the same path the type started on; the SSH tunnel ends on the CANCEL local
        // broadcast that SocketClayService registers for.
        if (NoobPrefs.getTunnelType() == 8) {
            V2RayServiceManager.INSTANCE.stopCoreLoop();
            startService(new Intent(this, V2RayVpnService.class).setAction(V2RayVpnService.ACTION_STOP));
        } else {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(SocketClayService.CANCEL));
        }
    }

    @Override
    public void updateState(String state, String logmessage, int localizedResId, ConnectionStatus level, Intent intent) {
        // SkStatus may call this from a tunnel's worker thread, so the view changes are moved to
        // the UI thread.
        runOnUiThread(() -> {
            statusText.setText(localizedResId);
            connectButton.setText(level == ConnectionStatus.LEVEL_NOTCONNECTED ? R.string.connect : R.string.disconnect);
            // A dropped tunnel stops the count, but the time left stays for the next connect.
            if (level == ConnectionStatus.LEVEL_NOTCONNECTED && timerRunning) {
                timerRunning = false;
                cancelTunnelTimer();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_update_config) {
            updateConfig();
        } else if (id == R.id.action_clear_config) {
            new ClearConfigDialogFragment().show(getSupportFragmentManager(), "clear_config");
        } else if (id == R.id.action_servers) {
            startActivity(new Intent(this, ServersActivity.class));
        } else if (id == R.id.action_settings || id == R.id.action_ssh_settings) {
            // Both settings items open SettingsActivity, and EXTRA_SSH picks which settings screen
            // it shows.
            startActivity(new Intent(this, SettingsActivity.class)
                    .putExtra(SettingsActivity.EXTRA_SSH, id == R.id.action_ssh_settings));
        } else if (id == R.id.action_public_ip) {
            startActivity(new Intent(this, ServerIpActivity.class));
        } else if (id == R.id.action_speed_test) {
            startActivity(new Intent(this, SpeedTestActivity.class));
        } else if (id == R.id.action_proxy) {
            startActivity(new Intent(this, ProxySettings.class));
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /** Downloads the config from the configured address, saves it and shows its version. */
    private void updateConfig() {
        loadingDialog = new AlertDialog.Builder(this)
                .setMessage(R.string.updating_config)
                .setCancelable(false)
                .show();
        // The address comes from prefs, defaulting to the config_url string resource.
        final String address = prefs.getString(SettingsConstants.CONFIG_URL_KEY, getString(R.string.config_url));
        // Runs the download off the main thread; both outcomes go back through runOnUiThread.
        new Thread(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(address).openConnection();
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                // A response other than 200 throws, so the error dialog shows and the saved config
                // is unchanged.
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + conn.getResponseCode());
                }
                // saveConfig refuses text that is not a JSON object by throwing, which also takes
                // the error path.
                configUtil.saveConfig(ConfigUtil.readAll(conn.getInputStream()));
                runOnUiThread(new ShowVersionDialog(this));
            } catch (Exception e) {
                runOnUiThread(() -> {
                    // The null check keeps this path from failing if the dialog reference has
                    // already been cleared.
                    if (loadingDialog != null) loadingDialog.dismiss();
                    loadingDialog = null;
                    DialogUtil.show(this, DialogUtil.TYPE_ERROR, getString(R.string.config_update_failed), Gravity.TOP, 60);
                });
            }
        }, "config-update").start();
    }
}
