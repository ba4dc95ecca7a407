/*
 * Starts the app through AppTestSupport.startApp before each test, which resets process-wide state
 * before Robolectric creates the application. The first test times the splash against the main
 * looper clock, follows its intent to the main screen and then the intro, and saves each screen.
 * The second re-runs Application.onCreate after changing the stored night-mode value.
 */
package com.rensarex.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.rensarex.sshservice.config.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * J1: the app starts from its manifest application and launcher. The first test is also the way
 * to see the app: it saves each screen it shows under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppStartTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = AppTestSupport.startApp();
    }

    @Test
    public void splashShowsForThreeSecondsThenOpensMainScreen() throws Exception {
        assertTrue(app instanceof SocketClayApp);
        // The host starts the process lifecycle, as a device does through its content provider.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // Taken before setup, so the 3000 ms splash delay is measured from here.
        long start = SystemClock.uptimeMillis();
        LauncherActivity splash = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertTrue(ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED));
        ViewGroup content = splash.findViewById(android.R.id.content);
        // The splash's layout is the only child of the content view.
        assertEquals(1, content.getChildCount());

        // Idles to 2999 ms after start: one millisecond before the delay ends, nothing has started
        // and the splash is still open.
        ShadowLooper.idleMainLooper(start + 2999 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // One more millisecond reaches 3000 ms, when the splash starts the main activity and
        // finishes.
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SocketClayMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        AppTestSupport.saveScreen(splash, "1-splash");

        // The main screen, and on this first launch the intro over it.
        SocketClayMainActivity main = Robolectric.buildActivity(SocketClayMainActivity.class, next).setup().get();
        AppTestSupport.saveScreen(main, "2-main");
        Intent intro = shadowOf(main).getNextStartedActivity();
        assertEquals(MyIntro.class.getName(), intro.getComponent().getClassName());
        AppTestSupport.saveScreen(Robolectric.buildActivity(MyIntro.class, intro).setup().get(), "3-intro");
    }

    @Test
    public void nightModeIsOnOnlyForTheValueOn() {
        // Before any value is set, the mode is NO.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        Settings.getInstance(app).setModoNoturno("on");
        // onCreate reads the stored value again, so calling it after a change applies it: on gives
        // YES.
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // yes is not on, so the mode goes back to NO; the match is on the exact string.
        Settings.getInstance(app).setModoNoturno("yes");
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }
}
