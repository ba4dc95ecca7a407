package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Google Mobile Ads SDK (not served by any registry): the load callback. Loads
 * answer on the main thread, as the SDK does; with no ad supplied the answer is "no fill".
 */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** Answers a load: the supplied ad, or no fill when there is none. */
    public void deliver(final AdT ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ad == null) {
                onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", AdError.DOMAIN));
            } else {
                onAdLoaded(ad);
            }
        });
    }
}
