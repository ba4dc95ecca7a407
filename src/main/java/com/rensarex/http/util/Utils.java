package com.rensarex.http.util;

import android.app.Activity;
import android.os.Process;

import java.security.GeneralSecurityException;

public class Utils {

    /** Reads a value encrypted with the app's cipher, as the token API sends it. */
    public static String decrypt(String value) throws GeneralSecurityException {
        return AppRate.d(AppRate.d1(), value);
    }

    /** Ends the app's activities and then its process, so a scheduled restart comes up fresh. */
    public static void exitAll(Activity activity) {
        if (activity != null) {
            activity.finishAffinity();
        }
        Process.killProcess(Process.myPid());
    }
}
