package com.google.android.gms.ads.initialization;

/** Stand-in for the Google Mobile Ads SDK (not served by any registry): start-up listener. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
