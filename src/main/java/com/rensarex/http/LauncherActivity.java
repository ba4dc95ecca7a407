/*
 * Shows a full-screen splash layout, then after a fixed 3000 ms delay opens SocketClayMainActivity
 * without a transition and closes itself.
 */
package com.rensarex.http;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.rensarex.http.activities.BaseActivity;

public class LauncherActivity extends BaseActivity {

    @SuppressLint("CustomSplashScreen")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);

        // Handler() binds to the main thread's looper here, so the delayed start runs on the UI
        // thread.
        new Handler().postDelayed(() -> {
            Intent intent = new Intent(getApplicationContext(), SocketClayMainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            // finish removes the splash from the back stack, so Back from the main screen does not
            // return to it.
            finish();
        }, 3000L);
    }

}
