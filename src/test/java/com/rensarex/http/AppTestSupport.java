package com.rensarex.http;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.rensarex.http.ads.AdsManager;
import com.rensarex.http.preference.NoobPrefs;
import com.rensarex.sshservice.config.Settings;
import com.rensarex.sshservice.logger.ConnectionStatus;
import com.rensarex.sshservice.logger.SkStatus;
import com.rensarex.sshservice.tunnel.v2ray.service.V2RayServiceManager;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Robolectric runs every test in one JVM, so the app's process-wide state (singletons and static
 * holders) would outlive the previous test's process. startApp clears it, as a fresh process
 * starts without it, and then lets Robolectric create the Application (tests use
 * {@code @LazyApplication(ON)} so that this happens here).
 */
final class AppTestSupport {

    static Application startApp() throws Exception {
        setStatic(Settings.class, "instance", null);
        setStatic(NoobPrefs.class, "prefs", null);
        setStatic(AdsManager.class, "rewardedInterstitialAd", null);
        setStatic(SocketClayMainActivity.class, "liveActivity", new WeakReference<>(null));
        ((List<?>) getStatic(SkStatus.class, "stateListeners")).clear();
        SkStatus.updateStateString("NOPROCESS", "", com.lanberix.vpn.R.string.state_disconnected, ConnectionStatus.LEVEL_NOTCONNECTED);
        SkStatus.clearLog();
        V2RayServiceManager.INSTANCE.stopCoreLoop();

        Application app = RuntimeEnvironment.getApplication();
        // SocketClayApp's lazy private prefs were built once, in an earlier test's process.
        Object lazy = getStatic(SocketClayApp.class, "sharedPrefsLazy");
        Field value = lazy.getClass().getDeclaredField("_value");
        value.setAccessible(true);
        value.set(lazy, Settings.getInstance(app).getPrefsPrivate());
        return app;
    }

    /** Runs the main looper until the condition holds, while other threads do their part. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** A loopback port that nothing listens on now. */
    static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return socket.getLocalPort();
        }
    }

    /** Draws the activity's window into target/screens/NAME.png (needs native graphics mode). */
    static File saveScreen(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static Object getStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private AppTestSupport() {
    }
}
