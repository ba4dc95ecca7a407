/*
 * Sets up a five-slide introduction in which each slide is a LicenceActivity fragment showing one
 * layout. The status bar stays visible, the skip button is hidden and page changes vibrate
 * briefly; Done closes the intro.
 */
package com.rensarex.http;

import android.content.Intent;
import android.os.Bundle;

import com.github.paolorotolo.appintro.AppIntro;

public class MyIntro extends AppIntro {

    @Override
    public void init(Bundle savedInstanceState) {
        // Slides appear in the order they are added.
        addSlide(LicenceActivity.newInstance(R.layout.intro_start));
        addSlide(LicenceActivity.newInstance(R.layout.intro_permissions));
        addSlide(LicenceActivity.newInstance(R.layout.intro_no_modificar));
        addSlide(LicenceActivity.newInstance(R.layout.intro_og_vpn));
        addSlide(LicenceActivity.newInstance(R.layout.intro_desarrollado_por));
        showStatusBar(true);
        showSkipButton(false);
        setVibrate(true);
        setVibrateIntensity(10);

    }

    @Override
    public void onSkipPressed() {
        // Opens the main activity but does not finish the intro, which stays beneath it in the
        // back stack.
        startActivity(new Intent(getApplicationContext(), SocketClayMainActivity.class));
    }

    @Override
    public void onNextPressed() {
    }

    @Override
    public void onDonePressed() {
        // Only closes the intro, so the user returns to whichever activity lies beneath it.
        finish();
    }

    @Override
    public void onSlideChanged() {
    }


}
