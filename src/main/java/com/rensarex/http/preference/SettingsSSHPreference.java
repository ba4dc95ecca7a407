/*
 * Loads the settings_ssh preference screen and binds the four keys in listEdit_keysProteger, plus
 * "sshPortaLocal", to strings in the private preferences of Settings. Each edit is written back
 * under the same key. onStart enables or locks those fields from the "protegerConfig" flag, where
 * "inputPassword" can keep user and password as they were. The whole screen is disabled while
 * SkStatus reports an active tunnel: once at creation, then on each state update received between
 * onResume registration and onDestroy removal.
 */
package com.rensarex.http.preference;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import com.lanberix.vpn.R;
import com.rensarex.sshservice.config.Settings;
import com.rensarex.sshservice.config.SettingsConstants;
import com.rensarex.sshservice.logger.ConnectionStatus;
import com.rensarex.sshservice.logger.SkStatus;

public class SettingsSSHPreference extends PreferenceFragmentCompat implements SettingsConstants, SkStatus.StateListener {
	
	/**
	 * Set in onCreate. onCreatePreferences re-fetches it if it is still null, since every binding
	 * below reads it.
	 */
	private Settings mConfig;
    private Handler mHandler;
    
    /**
     * Each key here is both the preference key in settings_ssh and the storage key in
     * getPrefsPrivate(). onStart locks the same list.
     */
    protected String[] listEdit_keysProteger = {
    		"sshServer",
    		"sshPort",
    		"sshUser", 
    		"sshPass"
            };
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mHandler = new Handler();
		mConfig = Settings.getInstance(this.getContext().getApplicationContext());
    }

	@Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

		
		// Uses requireContext so a detached fragment throws here instead of failing later on a
		// null config.
		if( mConfig == null ) {
			mConfig = Settings.getInstance(requireContext().getApplicationContext());
			SkStatus.logInfo("CFG Settings was null, re-initialized in onCreatePreferences()");
		}
		
		setPreferencesFromResource(R.xml.settings_ssh, rootKey);
		
		
		
		for (final String key : listEdit_keysProteger) {
	        Preference pref = findPreference(key);
	        if (pref != null) {
	        	// A key present in the XML must be an EditTextPreference, or this cast throws
	        	// ClassCastException. Keys absent from the XML are skipped.
	        	EditTextPreference edt = (EditTextPreference) pref;
	        	// With a null default, a key never saved shows as empty text.
	        	edt.setText(mConfig.getPrefsPrivate().getString(key, null));
	        	
	        	edt.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
	                public boolean onPreferenceChange(Preference preference, Object newValue) {
	                    // commit writes synchronously before returning. Returning true also lets
	                    // the preference accept and persist the value itself.
	                    mConfig.getPrefsPrivate().edit().putString(key, (String) newValue).commit();
	                    return true;
	                }
	            });
	        }
	    }

		Preference pref_local;
		EditTextPreference edt;
		// Handled apart from the list because onStart locks it on protegerConfig alone, with no
		// inputPassword exception.
		final String key="sshPortaLocal";
		pref_local = this.findPreference(key);
		if (pref_local != null) {
			edt = (EditTextPreference) pref_local ;
			edt.setText(mConfig.getPrefsPrivate().getString(key, null));
			
			edt.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    mConfig.getPrefsPrivate().edit().putString(key, (String) newValue).commit();
                    return true;
                }
            });
		}
		
		
		final PreferenceScreen ps = getPreferenceScreen();
        // The screen starts disabled if a tunnel is already up. Later changes arrive through
        // updateState.
        ps.setEnabled(!SkStatus.isTunnelActive());
	}
	
	@Override
	public void onDestroy() {

		super.onDestroy();
		
		// Pairs with addStateListener in onResume. The listener stays registered while the
		// fragment is paused.
		SkStatus.removeStateListener(this);
	}

	@Override
	public void onResume() {
		
		super.onResume();
		
		SkStatus.addStateListener(this);
	}

	@Override
    public void onStart() {
        super.onStart();

        Preference pref;
        boolean visible;
        
        for (final String key : listEdit_keysProteger) {
	       pref = this.findPreference(key);
	       if (pref != null) {
	    	   // When protegerConfig is true, fields are disabled with a fixed summary. Example:
	    	   // protegerConfig=true and inputPassword=true disables sshServer and sshPort, while
	    	   // sshUser and sshPass are left as they were.
	    	   boolean proteger = mConfig.getPrefsPrivate().getBoolean("protegerConfig", false);
	    	   if( proteger ) {
	    		   
	    		   // The empty branch leaves the enabled state and summary untouched rather than
	    		   // re-enabling them.
	    		   if ((key.equals("sshUser")||key.equals("sshPass")) && mConfig.getPrefsPrivate().getBoolean("inputPassword", false)) {
	    		   
	    		   } else {
		    		   pref.setEnabled(false);
		    		   pref.setSummary(R.string.summary_edittext_disabled);
	    		   }
	    	   } else {
	    		   // Resetting here restores the fields once protegerConfig has been cleared,
	    		   // because this runs on every start.
	    		   pref.setEnabled(true);
	    		   pref.setSummary(null);
	    	   }
	       }
        }
        
        pref = this.findPreference("sshPortaLocal");
        if( pref != null ) {
        	// Example: protegerConfig=true gives visible=false, which disables the field and shows
        	// the disabled summary.
        	visible = !mConfig.getPrefsPrivate().getBoolean("protegerConfig", false);
        	pref.setEnabled(visible);
        	
	    	   if( !visible ) {
	    		   pref.setSummary(R.string.summary_edittext_disabled);
	    	   } else {
	    		   pref.setSummary(null);
	    	   }
        }
    }
	
	@Override
	public void updateState(final String state, final String logmessage, final int localizedResId, ConnectionStatus level,
                            Intent intent) {
		// Posting moves the screen update onto mHandler's looper, the thread that ran onCreate,
		// whatever thread SkStatus calls from.
		mHandler.post(new Runnable(){

			public void run() {
				final PreferenceScreen ps = getPreferenceScreen();
		        ps.setEnabled(!SkStatus.isTunnelActive());
			}
			
		});
		
	}
}
