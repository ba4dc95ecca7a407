/*
 * Before any screen is created, builds its base context with the language tag saved in Settings
 * and also makes that locale the default of the process. A null, empty or "default" value passes
 * the device's context through unchanged.
 */
package com.rensarex.http.activities;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;

import com.rensarex.sshservice.config.Settings;

import java.util.Locale;

/**
 * Base of the app's screens: applies the language chosen in the settings ("default" keeps the
 * device's language).
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        String idioma = Settings.getInstance(newBase).getIdioma();
        if (idioma == null || idioma.isEmpty() || idioma.equals("default")) {
            super.attachBaseContext(newBase);
            return;
        }
        Locale locale = Locale.forLanguageTag(idioma);
        // The default locale changes too, so String.format and other calls using it follow the
        // chosen language as well.
        Locale.setDefault(locale);
        Configuration config = new Configuration(newBase.getResources().getConfiguration());
        config.setLocale(locale);
        super.attachBaseContext(newBase.createConfigurationContext(config));
    }
}
