/*
 * Drives ProxySettings against a real ProxyService whose binder setUp registers with the shadow
 * application, so the screen's bindService receives it. One test toggles the proxy on, checks
 * labels, icons, toast and ongoing notification, and fetches a local page through it. It then
 * toggles off, expects fetching to fail, and presses button1. The other saves the enabled flag
 * first and tunnels bytes with CONNECT to a loopback echo server.
 */
package clay.wifi.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.rensarex.sshservice.tunnel.TunnelUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** J11: Wi-Fi proxy sharing, driven from ProxySettings through the bound ProxyService. */
@RunWith(RobolectricTestRunner.class)
public class ProxySettingsTest {

    private Application app;
    private ProxyService service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The host binds ProxySettings to the service it creates, as the system would.
        service = Robolectric.buildService(ProxyService.class).create().get();
        // Robolectric hands this binder to a bindService whose intent matches this one.
        Intent intent = new Intent(app, ProxyService.class);
        IBinder binder = service.onBind(intent);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, ProxyService.class), binder);
    }

    @After
    public void tearDown() {
        service.onDestroy();
    }

    private ProxySettings open() {
        // setup runs create, start and resume; idling then delivers work the screen posted,
        // including the service connection, before any view is read.
        ProxySettings screen = Robolectric.buildActivity(ProxySettings.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static String text(ProxySettings screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void toggleRunsARealProxyWithStatusIconsAndNotification() throws Exception {
        ProxySettings screen = open();
        assertEquals(TunnelUtils.getLocalIpAddress(), text(screen, R.id.ip_text));
        assertEquals(app.getString(R.string.proxy_is_stopped), text(screen, R.id.status_text));

        ((ToggleButton) screen.findViewById(R.id.power_button)).performClick();
        assertEquals(app.getString(R.string.proxy_is_running), text(screen, R.id.status_text));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.on).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.power_off).getVisibility());
        assertEquals(app.getString(R.string.proxy_started_message), ShadowToast.getTextOfLatestToast());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Looked up by id 20140701; FLAG_ONGOING_EVENT keeps it from being swiped away while the
        // proxy runs.
        Notification ongoing = shadowOf(notifications).getNotification(20140701);
        assertTrue((ongoing.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        // Port 0 picks a free loopback port.
        HttpServer web = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        web.createContext("/", exchange -> {
            // Echoing the received request URI shows which path and query the proxy forwarded.
            byte[] body = ("via proxy " + exchange.getRequestURI()).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        web.start();
        String page = "http://localhost:" + web.getAddress().getPort() + "/page?x=1";
        try {
            // Through an HTTP proxy the client sends the full URL, so getting via proxy /page?x=1
            // back shows the proxy passed on only the path and query.
            assertEquals("via proxy /page?x=1", fetchThroughProxy(page));

            ((ToggleButton) screen.findViewById(R.id.power_button)).performClick();
            assertEquals(app.getString(R.string.proxy_is_stopped), text(screen, R.id.status_text));
            assertEquals(View.VISIBLE, screen.findViewById(R.id.power_off).getVisibility());
            assertEquals(app.getString(R.string.proxy_stopped_message), ShadowToast.getTextOfLatestToast());
            assertEquals(0, shadowOf(notifications).size());
            try {
                // With the proxy off this must throw IOException, from a refused connection or a
                // 5-second timeout.
                fetchThroughProxy(page);
                throw new AssertionError("the proxy still serves");
            } catch (IOException expected) {
                // stopped
            }
        } finally {
            // Stops the local server even when an assertion failed.
            web.stop(0);
        }

        screen.findViewById(R.id.button1).performClick();
        // button1 opens the system TetherSettings screen.
        assertEquals("com.android.settings.TetherSettings", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    private static String fetchThroughProxy(String page) throws IOException {
        Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", ProxyService.PORT));
        HttpURLConnection conn = (HttpURLConnection) new URL(page).openConnection(proxy);
        // 5-second timeouts turn a proxy that never answers into an IOException instead of a hung
        // test.
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(5000);
        try (InputStream in = conn.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            conn.disconnect();
        }
    }

    @Test
    public void savedToggleStartsTheProxyOnBindAndConnectCarriesBytesBothWays() throws Exception {
        // commit stores the flag before the screen opens, so no click is needed for the running
        // status below.
        app.getSharedPreferences(ProxySettings.KEY_PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(ProxySettings.KEY_ENABALE, true).commit();
        ProxySettings screen = open();
        assertEquals(app.getString(R.string.proxy_is_running), text(screen, R.id.status_text));

        // One loopback listener at a free port, with backlog 1 for the single tunnelled
        // connection.
        try (ServerSocket echo = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Thread echoer = new Thread(() -> {
                try (Socket peer = echo.accept()) {
                    byte[] got = new byte[5];
                    // Reads exactly the five bytes of hello and writes them back upper-cased.
                    new DataInputStream(peer.getInputStream()).readFully(got);
                    peer.getOutputStream().write(new String(got, StandardCharsets.US_ASCII).toUpperCase().getBytes(StandardCharsets.US_ASCII));
                } catch (Exception ignored) {
                }
            });
            echoer.start();
            try (Socket client = new Socket("127.0.0.1", ProxyService.PORT)) {
                OutputStream out = client.getOutputStream();
                out.write(("CONNECT 127.0.0.1:" + echo.getLocalPort() + " HTTP/1.1\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                DataInputStream in = new DataInputStream(client.getInputStream());
                // Sized to the 39-byte HTTP/1.1 200 Connection established plus two CRLFs;
                // readFully takes exactly that many, and only the status start is checked.
                byte[] reply = new byte["HTTP/1.1 200 Connection established\r\n\r\n".length()];
                in.readFully(reply);
                assertTrue(new String(reply, StandardCharsets.US_ASCII).startsWith("HTTP/1.1 200"));
                // Written after the reply, so these bytes pass through the tunnel: hello goes out
                // and HELLO comes back.
                out.write("hello".getBytes(StandardCharsets.US_ASCII));
                byte[] back = new byte[5];
                in.readFully(back);
                assertArrayEquals("HELLO".getBytes(StandardCharsets.US_ASCII), back);
            }
            // Waits up to 5 seconds; the echo thread swallows its errors, so they show only as the
            // client's read failing.
            echoer.join(5000);
        }
    }
}
