/*
 * Robolectric tests of the main screen's paid time and the tunnels it starts. Each test gets a
 * fresh app from setUp, then opens the screen with openMainScreen, which sets the screen and main
 * fields that text, click, connect and selectV2RayServer all read, so it must come first. The
 * V2Ray tests drive the countdown by advancing the main looper's clock. The SSH test runs an
 * in-process SSH server and web server on loopback and sends a real HTTP request through the app's
 * SOCKS port.
 */
package com.rensarex.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.rensarex.http.preference.NoobPrefs;
import com.rensarex.sshservice.SocketClayService;
import com.rensarex.sshservice.config.Settings;
import com.rensarex.sshservice.logger.SkStatus;
import com.rensarex.sshservice.tunnel.v2ray.service.V2RayServiceManager;
import com.rensarex.sshservice.tunnel.v2ray.service.V2RayVpnService;
import com.sun.net.httpserver.HttpServer;

import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.forward.AcceptAllForwardingFilter;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/** J3 connect and access time, J12 the SSH tunnel and J16 the V2Ray tunnel, from the main screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TunnelTest {

    /**
     * The application AppTestSupport started for this test, used to read string resources.
     */
    private Application app;
    /**
     * Kept so a test can recreate the activity through the same controller.
     */
    private ActivityController<SocketClayMainActivity> screen;
    private SocketClayMainActivity main;

    @Before
    public void setUp() throws Exception {
        app = AppTestSupport.startApp();
    }

    private void openMainScreen() {
        // setup() takes the activity through create, start and resume in one call.
        screen = Robolectric.buildActivity(SocketClayMainActivity.class).setup();
        main = screen.get();
        // Runs work posted to the main thread during start-up, so assertions see a settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(main).getNextStartedActivity(); // the first launch's intro
    }

    /**
     * Throws ClassCastException if the id is not a TextView.
     */
    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        // Idling after the click runs whatever the click handler posted, such as ad callbacks
        // delivered through the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Connects from the main screen and runs the service it starts, as the system would. */
    private int connect() {
        click(R.id.connect_button);
        // Robolectric only records started services; the test picks the class from the intent's
        // component, builds it and calls onStartCommand itself with flags 0 and start id 1.
        Intent started = shadowOf(main).getNextStartedService();
        Service service = V2RayVpnService.class.getName().equals(started.getComponent().getClassName())
                ? Robolectric.buildService(V2RayVpnService.class, started).create().get()
                : Robolectric.buildService(SocketClayService.class, started).create().get();
        return service.onStartCommand(started, 0, 1);
    }

    private void selectV2RayServer() {
        // Position 2 is expected to give tunnel type 8; the assert fails if the server list
        // changes so it no longer does.
        NoobPrefs.setSelectedServerPosition(2);
        main.updateServerInfo();
        assertEquals(8, NoobPrefs.getTunnelType());
    }

    @Test
    public void aRewardAddsTimeAndShowsIt() {
        // One ad with a 3-minute reward goes in line; without it the load gets no fill.
        RewardedInterstitialAd.supply(new RewardItem(3, "minutes"));
        openMainScreen();
        click(R.id.add_time_button);
        assertEquals("360000", text(R.id.time_add)); // 3 × 2 × 60 × 1000 ms
        assertEquals(360000, main.totalMillis);
        // 360000 ms is six minutes, shown as "00:06:00".
        assertEquals("00:06:00", text(R.id.time_left));
    }

    @Test
    public void connectNeedsTimeAndTheTunnelStopsWhenItRunsOut() {
        openMainScreen();
        selectV2RayServer();
        click(R.id.connect_button);
        // With no time granted, the connect click starts no service.
        assertNull(shadowOf(main).getNextStartedService());
        assertFalse(V2RayServiceManager.INSTANCE.isRunning());

        main.grantTime(3000);
        assertEquals(Service.START_NOT_STICKY, connect()); // no restart after the process dies
        assertTrue(V2RayServiceManager.INSTANCE.isRunning());
        assertTrue(SkStatus.isTunnelActive());
        assertEquals(app.getString(R.string.disconnect), text(R.id.connect_button));

        // After 2 of the 3 granted seconds, 1 s is left and the tunnel still runs.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertEquals("00:00:01", text(R.id.time_left));
        assertTrue(V2RayServiceManager.INSTANCE.isRunning());
        // The last second brings the count to zero, which stops the tunnel.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals("00:00:00", text(R.id.time_left));
        assertFalse(V2RayServiceManager.INSTANCE.isRunning());
        assertFalse(SkStatus.isTunnelActive());
        // Stopping goes out as a service intent with this action.
        assertEquals("STOP_V2RAY_SERVICE", shadowOf(main).getNextStartedService().getAction());
    }

    @Test
    public void aMainScreenRecreatedDuringATunnelCountsOnAndStopsItAtZero() {
        openMainScreen();
        selectV2RayServer();
        main.grantTime(3000);
        connect();
        // One second used, two left.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);

        // recreate() returns a new activity, so main is reassigned for text() to read the new
        // views.
        main = screen.recreate().get();
        assertTrue(V2RayServiceManager.INSTANCE.isRunning());
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertEquals("00:00:00", text(R.id.time_left));
        assertFalse(V2RayServiceManager.INSTANCE.isRunning());
        // The -1 default tells a missing key apart from a stored zero.
        assertEquals(0, SocketClayApp.getSharedPrefs().getLong("totalMillis", -1));
    }

    @Test
    public void aFailedAdStopsTimerAndTunnel() {
        openMainScreen();
        selectV2RayServer();
        main.grantTime(60000);
        connect();
        assertTrue(main.timerRunning);

        click(R.id.add_time_button); // no ad is in line
        // The ad load gets no fill, which zeroes the time and stops the tunnel.
        assertFalse(main.timerRunning);
        assertEquals(0, main.totalMillis);
        assertEquals("00:00:00", text(R.id.time_left));
        assertFalse(V2RayServiceManager.INSTANCE.isRunning());
        // Five seconds pass with no change, so no countdown is still posted.
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
        assertEquals(0, main.totalMillis); // the countdown was cancelled too
    }

    @Test
    public void sshTunnelCarriesRequestsOverItsSocksPortUntilCancelled() throws Exception {
        SshServer sshd = SshServer.setUpDefaultServer();
        sshd.setHost("127.0.0.1");
        // Port 0 lets the system choose a free port; sshd.getPort() reads it back after start.
        sshd.setPort(0);
        sshd.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
        // Only this user and password log in; the prefs below store the same pair.
        sshd.setPasswordAuthenticator((user, password, session) -> user.equals("ana") && password.equals("secret"));
        // Allows all forwarding requests, so the app's SOCKS proxy can open channels to the web
        // server.
        sshd.setForwardingFilter(AcceptAllForwardingFilter.INSTANCE);
        sshd.start();
        // Loopback web server on a free port, the target reached through the tunnel.
        HttpServer web = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        web.createContext("/", exchange -> {
            byte[] body = "through the tunnel".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        web.start();
        try {
            int socksPort = AppTestSupport.freePort();
            // commit() writes the settings synchronously before the screen reads them.
            Settings.getInstance(app).getPrefsPrivate().edit()
                    .putString("sshServer", "localhost").putString("sshPort", String.valueOf(sshd.getPort()))
                    .putString("sshUser", "ana").putString("sshPass", "secret")
                    .putString("sshPortaLocal", String.valueOf(socksPort)).commit();
            openMainScreen();
            main.grantTime(60000);
            connect();
            // The SSH connection completes on other threads, so the test polls for the connected
            // status.
            AppTestSupport.waitFor(() -> app.getString(R.string.state_connected).equals(text(R.id.connection_status)));

            Proxy socks = new Proxy(Proxy.Type.SOCKS, new InetSocketAddress("127.0.0.1", socksPort));
            HttpURLConnection conn = (HttpURLConnection) new URL("http://localhost:" + web.getAddress().getPort() + "/")
                    .openConnection(socks);
            try (InputStream in = conn.getInputStream()) {
                // Getting this body back through the SOCKS proxy shows the request went over the
                // tunnel.
                assertEquals("through the tunnel", new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }

            click(R.id.connect_button); // disconnect: the CANCEL broadcast
            AppTestSupport.waitFor(() -> !SkStatus.isTunnelActive());
            assertEquals(app.getString(R.string.connect), text(R.id.connect_button));
            // The log records the address the SOCKS proxy listened on.
            assertTrue(SkStatus.getLog().contains("SOCKS proxy on 127.0.0.1:" + socksPort));
        } finally {
            // Both servers stop in finally, even when an assertion fails.
            web.stop(0);
            sshd.stop(true);
        }
    }
}
