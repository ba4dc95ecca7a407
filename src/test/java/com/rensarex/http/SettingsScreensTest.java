/*
 * Robolectric tests for the app settings screen, the SSH settings screen and the
 * clear-configuration dialog, each reached through the main activity's menu. openFromMenu builds
 * SettingsActivity from the started intent and returns the PreferenceFragmentCompat it hosts in
 * android.R.id.content. Edits go through callChangeListener, so the fragment's listeners decide
 * what reaches Settings. Tunnel states are set through SkStatus.updateStateString, and the main
 * looper is then idled so the screens can enable or disable their entries. Results are read back
 * from Settings.getInstance and its private preferences.
 */
package com.rensarex.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.rensarex.http.activities.SettingsActivity;
import com.rensarex.http.preference.NoobPrefs;
import com.rensarex.sshservice.config.Settings;
import com.rensarex.sshservice.logger.ConnectionStatus;
import com.rensarex.sshservice.logger.SkStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

/** J6 app settings, J7 SSH settings and J8 clear configuration, each opened from the main screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SettingsScreensTest {

    private Application app;
    /**
     * Read back after each edit to see what the screens stored.
     */
    private Settings settings;
    private SocketClayMainActivity main;

    @Before
    public void setUp() throws Exception {
        app = AppTestSupport.startApp();
        settings = Settings.getInstance(app);
        main = Robolectric.buildActivity(SocketClayMainActivity.class).setup().get();
        shadowOf(main).getNextStartedActivity(); // the first launch's intro
    }

    private PreferenceFragmentCompat openFromMenu(int menuItem) {
        shadowOf(main).clickMenuItem(menuItem);
        Intent intent = shadowOf(main).getNextStartedActivity();
        SettingsActivity host = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        // Both settings menu items start SettingsActivity; the intent decides which preference
        // screen it hosts.
        return (PreferenceFragmentCompat) host.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** What the preference's own editor does when the user confirms a value. */
    private static void edit(EditTextPreference preference, String text) {
        // A listener that returns false vetoes the change, so the preference keeps its old text.
        if (preference.callChangeListener(text)) preference.setText(text);
    }

    private static void setTunnel(ConnectionStatus level) {
        // Only LEVEL_NOTCONNECTED gets the disconnected label; every other level is reported as
        // connected.
        SkStatus.updateStateString(level.name(), "", level == ConnectionStatus.LEVEL_NOTCONNECTED
                ? R.string.state_disconnected : R.string.state_connected, level);
        // Lets listeners that react to the state change run on the main thread before the test
        // checks the screens.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void appSettingsWriteThroughSettings() {
        PreferenceFragmentCompat screen = openFromMenu(R.id.action_settings);
        assertFalse(settings.getHideLog());
        // Clicking the switch flips it and stores the new value at once.
        screen.findPreference("hideLog").performClick();
        assertTrue(settings.getHideLog());
        edit(screen.findPreference("dnsResolver"), "1.1.1.1");
        assertEquals("1.1.1.1", settings.getVpnDnsResolver());
        // "16th" is stored as 16; "many" has no number in it, so the stored 16 stays.
        edit(screen.findPreference("numberMaxThreadSocks"), "16th");
        assertEquals(16, settings.getMaximoThreadsSocks());
        edit(screen.findPreference("numberMaxThreadSocks"), "many");
        assertEquals(16, settings.getMaximoThreadsSocks());
    }

    @Test
    public void appSettingsLockWhileATunnelIsActive() {
        PreferenceFragmentCompat screen = openFromMenu(R.id.action_settings);
        // Connecting already counts as an active tunnel: the entries are disabled, and clicking
        // one changes nothing.
        setTunnel(ConnectionStatus.LEVEL_CONNECTING);
        Preference hideLog = screen.findPreference("hideLog");
        assertFalse(hideLog.isEnabled());
        assertFalse(screen.findPreference("modeNight").isEnabled());
        hideLog.performClick();
        assertFalse(settings.getHideLog());

        setTunnel(ConnectionStatus.LEVEL_NOTCONNECTED);
        assertTrue(hideLog.isEnabled());
        // The resolvers follow their forward switches: DNS forwarding is on, UDP forwarding off.
        assertTrue(screen.findPreference("dnsResolver").isEnabled());
        assertFalse(screen.findPreference("udpResolver").isEnabled());
    }

    @Test
    public void nightModeAndLanguageChangesRestartTheApp() {
        PreferenceFragmentCompat screen = openFromMenu(R.id.action_settings);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ListPreference night = screen.findPreference("modeNight");

        // Choosing the value it already has schedules no restart alarm.
        night.callChangeListener("off"); // the value it already has
        assertNull(alarms.getNextScheduledAlarm());

        night.callChangeListener("on");
        // A new value is stored, an alarm is scheduled to relaunch the main screen, the settings
        // screen finishes and the process is killed.
        assertEquals("on", settings.getModoNoturno());
        assertEquals(SocketClayMainActivity.class.getName(), restartTarget(alarms));
        assertTrue(screen.requireActivity().isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        // Resets the recorded kill before the language change is tried.
        ShadowProcess.clearKilledProcesses();
        // The device speaks English here; the restarted screens come up in the chosen Spanish.
        assertEquals("Connect", app.getString(R.string.connect));
        ((ListPreference) screen.findPreference("idioma")).callChangeListener("es");
        // A language change schedules the restart through LauncherActivity instead.
        assertEquals(LauncherActivity.class.getName(), restartTarget(alarms));
        SocketClayMainActivity spanish = Robolectric.buildActivity(SocketClayMainActivity.class).setup().get();
        assertEquals("Conectar", ((TextView) spanish.findViewById(R.id.connect_button)).getText().toString());
    }

    private static String restartTarget(ShadowAlarmManager alarms) {
        // The alarm's PendingIntent keeps the intent it was made from, which names the screen that
        // will be relaunched.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        return shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName();
    }

    @Test
    public void sshSettingsLandInThePrivatePrefs() {
        PreferenceFragmentCompat screen = openFromMenu(R.id.action_ssh_settings);
        // Every SSH field, the port numbers included, is stored as a string in the private
        // preferences.
        edit(screen.findPreference("sshServer"), "ssh.example.org");
        edit(screen.findPreference("sshPort"), "2222");
        edit(screen.findPreference("sshUser"), "ana");
        edit(screen.findPreference("sshPass"), "secret");
        edit(screen.findPreference("sshPortaLocal"), "1081");
        assertEquals("ssh.example.org", settings.getPrivString("sshServer"));
        assertEquals("2222", settings.getPrivString("sshPort"));
        assertEquals("ana", settings.getPrivString("sshUser"));
        assertEquals("secret", settings.getPrivString("sshPass"));
        assertEquals("1081", settings.getPrivString("sshPortaLocal"));

        setTunnel(ConnectionStatus.LEVEL_CONNECTED);
        // While the tunnel is connected, the whole SSH screen is disabled; disconnecting enables
        // it again.
        assertFalse(screen.getPreferenceScreen().isEnabled());
        setTunnel(ConnectionStatus.LEVEL_NOTCONNECTED);
        assertTrue(screen.getPreferenceScreen().isEnabled());
    }

    @Test
    public void protectedConfigLocksTheSshEntries() {
        // A protected config disables all five SSH entries and gives each the disabled summary.
        settings.getPrefsPrivate().edit().putBoolean("protegerConfig", true).commit();
        PreferenceFragmentCompat locked = openFromMenu(R.id.action_ssh_settings);
        for (String key : new String[]{"sshServer", "sshPort", "sshUser", "sshPass", "sshPortaLocal"}) {
            Preference preference = locked.findPreference(key);
            assertFalse(key, preference.isEnabled());
            assertEquals(app.getString(R.string.summary_edittext_disabled), preference.getSummary());
        }

        // With password input allowed as well, a fresh screen is opened; only the user and
        // password entries come back enabled.
        settings.getPrefsPrivate().edit().putBoolean("inputPassword", true).commit();
        PreferenceFragmentCompat withPassword = openFromMenu(R.id.action_ssh_settings);
        assertTrue(withPassword.findPreference("sshUser").isEnabled());
        assertTrue(withPassword.findPreference("sshPass").isEnabled());
        assertFalse(withPassword.findPreference("sshServer").isEnabled());
        assertFalse(withPassword.findPreference("sshPortaLocal").isEnabled());
    }

    private AlertDialog openClearDialog() {
        shadowOf(main).clickMenuItem(R.id.action_clear_config);
        // Fragment transactions are committed asynchronously, so the looper is idled before the
        // dialog fragment is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment fragment = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("clear_config");
        return (AlertDialog) fragment.getDialog();
    }

    @Test
    public void clearConfigurationOkClearsAndCancelKeeps() {
        // Sets up a stored server, a non-default selection and a log line, so both buttons have
        // state to keep or clear.
        settings.getPrefsPrivate().edit().putString("sshServer", "ssh.example.org").commit();
        NoobPrefs.setSelectedServerPosition(1);
        main.updateServerInfo();
        SkStatus.logInfo("a log line");

        // Cancel leaves the private preferences and the log untouched.
        openClearDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals("ssh.example.org", settings.getPrivString("sshServer"));
        assertEquals(1, SkStatus.getLog().size());

        // OK removes the stored server, empties the log and resets the selection to the first
        // server.
        openClearDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(settings.getPrivString("sshServer"));
        assertTrue(SkStatus.getLog().isEmpty());
        // The main screen is back on the first server, and the success dialog says so.
        assertEquals("Estados Unidos 1", ((TextView) main.findViewById(R.id.main_server_name)).getText().toString());
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_message);
        assertEquals(app.getString(R.string.toast_configuration_cleared), message.getText().toString());
    }
}
