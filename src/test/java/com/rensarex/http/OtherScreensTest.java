/*
 * Robolectric tests for the public IP screen, the speed test web view, the intro slides, the crash
 * screen and push notifications. setUp starts the app and the main activity, then drains the intro
 * intent, so fromMenu returns only the intent started by the clicked item. The IP test routes HTTP
 * through a local IpApiServer using JVM-wide proxy properties and clears them in a finally block,
 * because they would otherwise stay set for later tests. Web view failures are simulated by
 * calling the WebViewClient directly with request and error objects built in the test.
 */
package com.rensarex.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.messaging.RemoteMessage;
import com.rensarex.stubs.IpApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowProcess;

import java.util.Map;

/** J9 public IP, J10 speed test, J13 intro, J14 crash screen and J15 push notification. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OtherScreensTest {

    private Application app;
    private SocketClayMainActivity main;

    @Before
    public void setUp() throws Exception {
        app = AppTestSupport.startApp();
        main = Robolectric.buildActivity(SocketClayMainActivity.class).setup().get();
        shadowOf(main).getNextStartedActivity(); // the first launch's intro
    }

    private Intent fromMenu(int item) {
        shadowOf(main).clickMenuItem(item);
        // Returns the intent the click started, or null if it started none.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Sends the app's HTTP traffic for outside hosts through this proxy port, as a host's network setup would. */
    private static void routeHttpThrough(int port) {
        // The JDK's default proxy selector reads these JVM-wide properties for http URLs, so every
        // plain-HTTP request in this process is affected until they are cleared.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    private String publicIpText(Intent intent) throws Exception {
        ServerIpActivity screen = Robolectric.buildActivity(ServerIpActivity.class, intent).setup().get();
        TextView info = screen.findViewById(R.id.tv_ip_info);
        // Waits until the loading text has been replaced, either by the answer or by the error.
        AppTestSupport.waitFor(() -> !info.getText().toString().equals(app.getString(R.string.loading)));
        return info.getText().toString();
    }

    @Test
    public void publicIpShowsTheServiceAnswerOrTheError() throws Exception {
        IpApiServer ipApi = new IpApiServer();
        try {
            routeHttpThrough(ipApi.getPort());
            // Through the stub proxy, the screen shows the IP, country and city on separate lines.
            assertEquals("IP: 127.0.0.1\nPaís: Localhost\nCiudad: Loopback", publicIpText(fromMenu(R.id.action_public_ip)));
            int closedPort = AppTestSupport.freePort();
            // Pointing the proxy at a closed port makes the lookup fail, and the screen must show
            // its error text.
            routeHttpThrough(closedPort);
            assertEquals("Error al obtener ubicación", publicIpText(fromMenu(R.id.action_public_ip)));
        } finally {
            // Cleared whatever the outcome, so later tests are not routed through a dead port.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            ipApi.stop();
        }
    }

    @Test
    public void speedTestLoadsOnlineAndOffersRetryOffline() {
        SpeedTestActivity screen = Robolectric.buildActivity(SpeedTestActivity.class, fromMenu(R.id.action_speed_test)).setup().get();
        WebView web = screen.findViewById(R.id.speedTestWebView);
        View offline = screen.findViewById(R.id.offlineLayout);
        // With a network available, the screen loads the speed test page right away, shows the
        // progress bar and hides the offline panel.
        assertEquals("https://speedtest.example/", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.speedTestProgress).getVisibility());
        assertEquals(View.GONE, offline.getVisibility());

        // A sub-resource error changes nothing; a main-frame error shows the offline panel.
        shadowOf(web).getWebViewClient().onReceivedError(web, request(false), error());
        assertEquals(View.GONE, offline.getVisibility());
        shadowOf(web).getWebViewClient().onReceivedError(web, request(true), error());
        assertEquals(View.VISIBLE, offline.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.webViewContainer).getVisibility());

        // Loading another URL first proves that retry really reloads the speed test page.
        web.loadUrl("about:blank");
        screen.findViewById(R.id.retryButton).performClick();
        assertEquals("https://speedtest.example/", shadowOf(web).getLastLoadedUrl());
        // A successful retry also hides the offline panel again.
        assertEquals(View.GONE, offline.getVisibility());

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, retry shows the offline panel instead of loading.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        screen.findViewById(R.id.retryButton).performClick();
        assertEquals(View.VISIBLE, offline.getVisibility());

        // Back starts the main screen with clear-top and single-top, so an existing main instance
        // is reused, and finishes this screen.
        screen.findViewById(R.id.btn_back_speed).performClick();
        Intent back = shadowOf(screen).getNextStartedActivity();
        assertEquals(SocketClayMainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags());
        assertTrue(screen.isFinishing());
    }

    private static WebResourceRequest request(boolean mainFrame) {
        // A minimal request; only isForMainFrame differs between the two error calls.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://speedtest.example/"); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    private static WebResourceError error() {
        return new WebResourceError() {
            public int getErrorCode() { return -2; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        };
    }

    @Test
    public void introHasFiveSlidesNoSkipAndDoneCloses() {
        // The intro has five pages, no visible skip button, and pressing done on the last page
        // finishes it.
        MyIntro intro = Robolectric.buildActivity(MyIntro.class).setup().get();
        ViewPager pager = intro.findViewById(R.id.view_pager);
        assertEquals(5, pager.getAdapter().getCount());
        assertNotEquals(View.VISIBLE, intro.findViewById(R.id.skip).getVisibility());
        pager.setCurrentItem(4);
        intro.findViewById(R.id.done).performClick();
        assertTrue(intro.isFinishing());
    }

    @Test
    public void anUncaughtExceptionOpensTheCrashScreen() {
        // Calls the installed default handler directly instead of throwing, so the test thread
        // keeps running.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        Intent crash = shadowOf(app).getNextStartedActivity();
        assertEquals(ExceptionActivity.class.getName(), crash.getComponent().getClassName());
        // The handler starts the crash screen with the trace text in the "error" extra and kills
        // the process, which ShadowProcess records instead of doing.
        assertTrue(crash.getStringExtra("error").startsWith("java.lang.IllegalStateException: boom"));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        ExceptionActivity screen = Robolectric.buildActivity(ExceptionActivity.class, crash).setup().get();
        // The content root's first child is the toolbar, and the second is a ScrollView whose only
        // child shows the trace text.
        ViewGroup root = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(app.getString(R.string.error_exception), ((Toolbar) root.getChildAt(0)).getTitle().toString());
        ScrollView scroll = (ScrollView) root.getChildAt(1);
        assertEquals(crash.getStringExtra("error"), ((TextView) scroll.getChildAt(0)).getText().toString());
    }

    @Test
    public void aPushMessagePostsANotification() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        PushNotification service = Robolectric.setupService(PushNotification.class);
        Bundle dataOnly = new Bundle();
        dataOnly.putString("servers", "updated");
        // A data-only message carries no notification part, so nothing is posted under id 1.
        service.onMessageReceived(new RemoteMessage(dataOnly));
        assertNull(shadowOf(manager).getNotification(1));

        Bundle data = new Bundle();
        // The gcm.n.* keys make RemoteMessage expose a notification part with this title and body.
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", "Nuevos servidores");
        data.putString("gcm.n.body", "Actualiza la lista");
        service.onMessageReceived(new RemoteMessage(data));

        // The notification is posted under id 1 on the "NOTIFICATION" channel, with the app's
        // small icon.
        Notification posted = shadowOf(manager).getNotification(1);
        assertEquals("NOTIFICATION", posted.getChannelId());
        assertEquals("Nuevos servidores", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Actualiza la lista", posted.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.icon_onhand, posted.getSmallIcon().getResId());
    }
}
