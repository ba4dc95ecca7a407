/*
 * Shows one of two preference fragments, chosen by the EXTRA_SSH boolean of the starting intent,
 * in the content area.
 */
package com.rensarex.http.activities;

import android.os.Bundle;

import com.rensarex.http.preference.SettingsPreference;
import com.rensarex.http.preference.SettingsSSHPreference;

/**
 * Hosts a settings screen: the SSH settings when EXTRA_SSH is set, else the app settings.
 */
public class SettingsActivity extends BaseActivity {

    public static final String EXTRA_SSH = "ssh";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a first creation: after recreation the fragment manager restores the fragment
        // itself, and another replace would be redundant.
        if (savedInstanceState == null) {
            boolean ssh = getIntent().getBooleanExtra(EXTRA_SSH, false);
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, ssh ? new SettingsSSHPreference() : new SettingsPreference())
                    .commit();
        }
    }
}
