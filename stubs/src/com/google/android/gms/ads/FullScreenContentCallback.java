package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK (not served by any registry): full-screen ad events. */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
