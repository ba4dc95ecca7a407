/*
 * Shows the settings screen and binds each preference widget to a getter and setter pair on the
 * shared Settings object. Widget state is read from Settings when the screen is built, and each
 * change is written straight back. Changing night mode or language also restarts the app into a
 * chosen activity. While a tunnel is active, a fixed set of preferences is disabled. The fragment
 * listens for connection state changes between onResume and onPause and re-checks this on its
 * handler.
 */
package com.rensarex.http.preference;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import com.rensarex.http.LauncherActivity;
import com.rensarex.http.R;
import com.rensarex.http.SocketClayApp;
import com.rensarex.http.SocketClayMainActivity;
import com.rensarex.http.util.Utils;
import com.rensarex.sshservice.config.Settings;
import com.rensarex.sshservice.config.SettingsConstants;
import com.rensarex.sshservice.logger.ConnectionStatus;
import com.rensarex.sshservice.logger.SkStatus;

public class SettingsPreference extends PreferenceFragmentCompat
        implements Preference.OnPreferenceChangeListener, SettingsConstants, SkStatus.StateListener {

    /**
     * Shared Settings instance, taken from the application context in onCreatePreferences; every
     * binding reads and writes through it.
     */
    private Settings mSettings;
    /**
     * Created in onCreate on the fragment's thread, so posted state updates touch the widgets on
     * that thread.
     */
    private Handler mHandler;

    // ===== Interfaces funcionais =====
    public interface StringGetter   { String get(); }
    /**
     * Small callback types, so method references on Settings can be passed to the binding helpers.
     */
    public interface StringSetter   { void   set(String v); }
    public interface BoolGetter     { boolean get(); }
    public interface BoolSetter     { void    set(boolean v); }
    public interface PreferenceChangeHandler { void onChange(String key, String v); }

    // ===== Helpers para vincular preferencias =====
    private void bindEditText(String key, StringSetter set, StringGetter get) {
        // Keys missing from the XML are skipped. The listener returns true, so the widget always
        // shows the new text after the setter runs.
        EditTextPreference p = findPreference(key);
        if (p == null) return;
        p.setText(get.get());
        p.setOnPreferenceChangeListener((pref, newValue) -> {
            set.set((String) newValue);
            return true;
        });
    }

    private void bindBooleanSwitch(String key, BoolSetter set, BoolGetter get) {
        // The new value arrives as a Boolean and is passed to the setter before the switch
        // updates.
        SwitchPreferenceCompat p = findPreference(key);
        if (p == null) return;
        p.setChecked(get.get());
        p.setOnPreferenceChangeListener((pref, newValue) -> {
            set.set((Boolean) newValue);
            return true;
        });
    }

    private void bindListPreference(String key,
                                    StringSetter set,
                                    StringGetter get,
                                    @Nullable PreferenceChangeHandler extra) {
        ListPreference p = findPreference(key);
        if (p == null) return;
        p.setValue(get.get());
        // The extra handler runs after the setter has stored the new value, and only when the
        // value changed.
        p.setOnPreferenceChangeListener((pref, newValue) -> {
            String v = (String) newValue;
            // Compared before the setter runs, because afterwards the getter would already return
            // the new value.
            boolean changed = !v.equals(get.get());
            set.set(v);
            if (extra != null && changed) extra.onChange(key, v);
            return true;
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No-argument Handler, bound to the looper of the thread running onCreate.
        mHandler = new Handler();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.configuracoes, rootKey);
        // Must be assigned before the bind calls below, since their method references are taken
        // from mSettings.
        mSettings = Settings.getInstance(requireContext().getApplicationContext());

        // Booleans
        bindBooleanSwitch("hideLog",            mSettings::setHideLog,        mSettings::getHideLog);
        bindBooleanSwitch("autoClearLogs",      mSettings::setAutoClearLog,   mSettings::getAutoClearLog);
        bindBooleanSwitch("data_compression",   mSettings::setSSHCompression, mSettings::ssh_compression);
        bindBooleanSwitch("wakelock",           mSettings::setWakelock,       mSettings::getWakelock);
        bindBooleanSwitch("speed_meter",        mSettings::setNetworkMeter,   mSettings::network_meter);
        bindBooleanSwitch("dnsForward",         mSettings::setVpnDnsForward,  mSettings::getVpnDnsForward);
        bindBooleanSwitch("udpForward",         mSettings::setVpnUdpForward,  mSettings::getVpnUdpForward);
        bindBooleanSwitch("filterApps",         mSettings::setIsFilterApps,   mSettings::getIsFilterApps);
        bindBooleanSwitch("filterBypassMode",   mSettings::setIsFilterBypassMode, mSettings::getIsFilterBypassMode);
        bindBooleanSwitch("tetherSubnet",       mSettings::setIsTetheringSubnet,   mSettings::getIsTetheringSubnet);
        bindBooleanSwitch("disableDelaySSH",    mSettings::setIsDisabledDelaySSH,  mSettings::getIsDisabledDelaySSH);
        bindBooleanSwitch("bypassKey",          mSettings::setBypass,         mSettings::getBypass);

        // Strings
        bindEditText("dnsResolver",  mSettings::setVpnDnsResolver,  mSettings::getVpnDnsResolver);
        bindEditText("dnsResolver2", mSettings::setVpnDnsResolver2, mSettings::getVpnDnsResolver2);
        bindEditText("udpResolver",  mSettings::setVpnUdpResolver,  mSettings::getVpnUdpResolver);

        bindEditText("numberMaxThreadSocks",
                v -> {
                    try {
                        // The widget shows the count with a "th" suffix, so "8th" is stored as 8.
                        // Input that still fails to parse leaves the stored value unchanged.
                        int value = Integer.parseInt(v.replace("th", ""));
                        mSettings.setMaximoThreadsSocks(value);
                    } catch (Exception ignored) { }
                },
                () -> mSettings.getMaximoThreadsSocks() + "th"
        );

        bindEditText("keyPath", mSettings::setSSHKeypath, mSettings::getSSHKeypath);
        bindEditText("pingerSSH",
                v -> {
                    try {
                        // Non-numeric input throws and is ignored, so the stored pinger value
                        // keeps its old number.
                        mSettings.setSSHPinger(Integer.parseInt(v));
                    } catch (Exception ignored) { }
                },
                () -> String.valueOf(mSettings.getSSHPinger())
        );

        // Modo noturno
        bindListPreference("modeNight", mSettings::setModoNoturno, mSettings::getModoNoturno,
                (key, newValue) -> restartApp(SocketClayMainActivity.class)
        );

        // Idioma
        bindListPreference("idioma", mSettings::setIdioma, mSettings::getIdioma,
                (key, newValue) -> restartApp(LauncherActivity.class)
        );

        // Estado de túnel
        boolean isRunning = SkStatus.isTunnelActive();
        // Sets the enabled state once when the screen is built; later changes arrive through
        // updateState.
        setRunningTunnel(isRunning);
    }

    /**
     * Schedules the target activity about 500 ms ahead, then closes every activity, so the app
     * comes back up with the new setting.
     */
    private void restartApp(Class<?> clazz) {
        Context context = SocketClayApp.Companion.getAppContext();
        Intent i = new Intent(context, clazz);
        // Fixed request code; with FLAG_CANCEL_CURRENT a second restart replaces any earlier
        // pending one instead of stacking.
        int intentId = 123456;
        PendingIntent intent = PendingIntent.getActivity(context, intentId, i,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC alarms do not wake a sleeping device, so the relaunch can wait until the device
        // wakes.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 500, intent);
        Utils.exitAll(getActivity());
        if (getActivity() != null) getActivity().finish();
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Accepts every change. Each binding installs its own listener, which replaces this one on
        // that preference.
        return true;
    }

    /**
     * Sets the listed preferences to value, then lets each resolver field follow its forward
     * switch. For example, with value true and dnsForward off, dnsResolver ends up disabled.
     */
    private void onChangeUseVpn(boolean value) {
        EditTextPreference p1 = findPreference("udpResolver");
        EditTextPreference p2 = findPreference("dnsResolver");
        String[] keys = {"dnsForward","dnsResolver","dnsResolver2","udpForward","udpResolver","pingerSSH","autoClearLogs","hideLog","modeNight","idioma","data_compression","wakelock","speed_meter"};
        for (String k : keys) {
            Preference p = findPreference(k);
            if (p != null) p.setEnabled(value);
        }
        // Read from Settings rather than the switches, so the result matches the last stored
        // values.
        boolean udpenabled = mSettings.getVpnUdpForward();
        boolean dnsenabled = mSettings.getVpnDnsForward();
        if (p1 != null) p1.setEnabled(udpenabled);
        if (p2 != null) p2.setEnabled(dnsenabled);
    }

    /**
     * The same key list as onChangeUseVpn. When the tunnel is not running, the keys are re-enabled
     * through onChangeUseVpn, so the resolver fields still follow their switches.
     */
    private void setRunningTunnel(boolean value) {
        String[] keys = {"dnsForward","dnsResolver","dnsResolver2","udpForward","udpResolver","pingerSSH","autoClearLogs","hideLog","modeNight","idioma","data_compression","wakelock","speed_meter"};
        if (value) {
            for (String k : keys) {
                Preference p = findPreference(k);
                if (p != null) p.setEnabled(false);
            }
        } else {
            onChangeUseVpn(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the removal in onPause, so the listener is only registered while the screen
        // is visible.
        SkStatus.addStateListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        SkStatus.removeStateListener(this);
    }

    @Override
    public void updateState(String state, String msg, int localizedId, ConnectionStatus level, Intent intent) {
        // Ignores the event details and re-reads the tunnel state. The update is posted to
        // mHandler, so the widgets are changed on the handler's thread.
        mHandler.post(() -> setRunningTunnel(SkStatus.isTunnelActive()));
    }
}
