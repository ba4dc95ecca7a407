package com.google.ads.mediation.admob;

/** Stand-in for the Google Mobile Ads SDK (not served by any registry): the key of AdMob's extras. */
public final class AdMobAdapter {
}
