/*
 * Robolectric tests for the main screen, the server list and the remote config update, each
 * starting from a freshly started app and a set-up SocketClayMainActivity. Server-list tests open
 * ServersActivity with the intent the main screen starts from its menu, then wait until its
 * adapter holds all five servers before acting. Config tests start a JDK HttpServer on loopback,
 * store its URL in the private "configUrl" preference, and follow the main activity's
 * loadingDialog and extraDialog fields through the update. tearDown stops that server whenever a
 * test created one.
 */
package com.rensarex.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.rensarex.http.servers.ServerAdapter;
import com.rensarex.http.servers.ServersActivity;
import com.rensarex.http.util.ConfigUtil;
import com.rensarex.sshservice.config.Settings;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** J2 main screen, J4 config update and J5 server list, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MainScreenTest {

    private Application app;
    private SocketClayMainActivity main;
    /**
     * Only the successful config update test sets this; tearDown stops it with no delay.
     */
    private HttpServer configServer;

    @Before
    public void setUp() throws Exception {
        app = AppTestSupport.startApp();
        main = Robolectric.buildActivity(SocketClayMainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        if (configServer != null) configServer.stop(0);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void mainScreenShowsTheSelectedServerWithBannerAndIntroOnce() {
        // With nothing chosen yet, the main screen shows the default server, its flag bitmap, a
        // zeroed timer and an ad view as the banner's first child.
        assertEquals("Estados Unidos 1", text(R.id.main_server_name));
        assertEquals("SSH · Nueva York", text(R.id.main_server_info));
        assertTrue(((ImageView) main.findViewById(R.id.main_server_flag)).getDrawable() instanceof BitmapDrawable);
        assertEquals("00:00:00", text(R.id.time_left));
        LinearLayout banner = main.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);

        // The first launch starts the intro; a second main activity in the same test starts
        // nothing, so the intro is shown once.
        assertEquals(MyIntro.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        SocketClayMainActivity again = Robolectric.buildActivity(SocketClayMainActivity.class).setup().get();
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    private ServersActivity openServerList() throws Exception {
        shadowOf(main).clickMenuItem(R.id.action_servers);
        // The intro from the first launch is queued ahead of the server-list intent, so it must be
        // popped first.
        shadowOf(main).getNextStartedActivity(); // the intro
        Intent intent = shadowOf(main).getNextStartedActivity();
        ServersActivity list = Robolectric.buildActivity(ServersActivity.class, intent).setup().get();
        RecyclerView recycler = list.findViewById(R.id.recycler_servers);
        // The adapter is filled after the activity is set up, so this waits until all five servers
        // are there.
        AppTestSupport.waitFor(() -> recycler.getAdapter().getItemCount() == 5);
        return list;
    }

    private static String nameAt(ServerAdapter adapter, int position) {
        // Each server is a JSON object; an absent "Name" gives an empty string instead of an
        // exception.
        return adapter.getItem(position).optString("Name");
    }

    @Test
    public void tappingAServerShowsItOnTheMainScreen() throws Exception {
        ServersActivity list = openServerList();
        RecyclerView recycler = list.findViewById(R.id.recycler_servers);
        // Layout is needed before any row has a view holder that can be clicked.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 1600);
        // Position 2 in the default order is the German V2Ray server.
        recycler.findViewHolderForAdapterPosition(2).itemView.performClick();

        // Tapping a row finishes the list and updates the main screen's name and info lines.
        assertTrue(list.isFinishing());
        assertEquals("Alemania V2Ray", text(R.id.main_server_name));
        assertEquals("V2Ray · Frankfurt", text(R.id.main_server_info));

        // Reopened, the list comes back scrolled to that server; laid out here one pixel high.
        RecyclerView reopened = Robolectric.buildActivity(ServersActivity.class).create().start().resume().get()
                .findViewById(R.id.recycler_servers);
        AppTestSupport.waitFor(() -> reopened.getAdapter().getItemCount() == 5);
        reopened.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY));
        reopened.layout(0, 0, 480, 1);
        // With a one-pixel-high viewport only one row fits, so a first visible position of 2 shows
        // the list scrolled to the saved selection.
        assertEquals(2, ((LinearLayoutManager) reopened.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void searchFiltersAndSortsOrderTheServers() throws Exception {
        ServersActivity list = openServerList();
        ServerAdapter adapter = (ServerAdapter) ((RecyclerView) list.findViewById(R.id.recycler_servers)).getAdapter();
        // Runs pending main-looper work before the toolbar's menu and its search view are read.
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = ((Toolbar) list.findViewById(R.id.toolbar)).getMenu();
        SearchView search = (SearchView) menu.findItem(R.id.action_search_servers).getActionView();

        // The query "ESP" leaves exactly one server; clearing the query brings back all five.
        search.setQuery("ESP", false);
        assertEquals(1, adapter.getItemCount());
        assertEquals("España 1", nameAt(adapter, 0));
        search.setQuery("", false);
        assertEquals(5, adapter.getItemCount());

        // Name sorting puts Alemania first and México last of the five names.
        shadowOf(list).clickMenuItem(R.id.action_sort_servers_name_az);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Alemania V2Ray", nameAt(adapter, 0));
        assertEquals("México 1", nameAt(adapter, 4));

        shadowOf(list).clickMenuItem(R.id.action_sort_servers_country);
        shadowOf(Looper.getMainLooper()).idle();
        // Country sorting follows the flag codes, not the country names: by name, Alemania would
        // come first, but by code "br" comes before "de".
        assertEquals("Brasil 1", nameAt(adapter, 0)); // br, de, es, mx, us
        assertEquals("Estados Unidos 1", nameAt(adapter, 4));
    }

    private void pointConfigUpdateAt(String address) {
        // commit() writes synchronously, so the new URL is stored before the menu click reads it.
        Settings.getInstance(app).getPrefsPrivate().edit().putString("configUrl", address).commit();
    }

    @Test
    public void configUpdateBringsTheNewVersionAndServers() throws Exception {
        // The served config holds version 2.0, a release note and a single server, so applying it
        // changes both the version and the selected server.
        byte[] body = ("{\"Version\":\"2.0\",\"ReleaseNote\":\"Nuevos servidores\",\"Servers\":["
                + "{\"Name\":\"Chile 1\",\"sPais\":\"Chile\",\"FLAG\":\"cl\",\"sInfo\":\"SSH · Santiago\"}]}")
                .getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        configServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        configServer.createContext("/config.json", exchange -> {
            // The exact body length is declared, so the client gets a fixed-length response.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        configServer.start();
        pointConfigUpdateAt("http://localhost:" + configServer.getAddress().getPort() + "/config.json");

        shadowOf(main).clickMenuItem(R.id.action_update_config);
        // The loading dialog is shown as soon as the item is clicked, before the download
        // finishes.
        assertTrue(main.loadingDialog.isShowing());
        AppTestSupport.waitFor(() -> main.extraDialog != null && main.extraDialog.isShowing());
        // Once the answer arrives, the loading dialog field is cleared and the extra dialog shows
        // the new version followed by the release note.
        assertNull(main.loadingDialog);
        TextView message = main.extraDialog.findViewById(R.id.tv_message);
        assertTrue(message.getText().toString().contains("2.0\nNuevos servidores"));

        // The new version and server list are checked only after the dialog is dismissed and
        // pending main-thread work has run.
        main.extraDialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2.0", new ConfigUtil(app).getVersion());
        assertEquals("Chile 1", text(R.id.main_server_name));
    }

    @Test
    public void failedConfigUpdateKeepsTheConfigAndSaysSo() throws Exception {
        // A port with nothing listening, so the download fails on connect.
        int closedPort = AppTestSupport.freePort();
        pointConfigUpdateAt("http://localhost:" + closedPort + "/config.json");

        shadowOf(main).clickMenuItem(R.id.action_update_config);
        // A cleared loading dialog marks the end of the attempt; the failure message is then the
        // latest dialog, while the version stays 1.0 and the selected server is unchanged.
        AppTestSupport.waitFor(() -> main.loadingDialog == null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_message);
        assertEquals(app.getString(R.string.config_update_failed), message.getText().toString());
        assertEquals("1.0", new ConfigUtil(app).getVersion());
        assertEquals("Estados Unidos 1", text(R.id.main_server_name));
    }
}
