package com.onesignal;

import android.content.Context;

/**
 * Stand-in for the OneSignal push SDK (not served by any registry): there is no push service here,
 * so start-up has nothing to connect to.
 */
public class OneSignal {
    public static void initWithContext(Context context, String oneSignalAppId) {
    }
}
