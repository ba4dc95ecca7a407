/*
 * Holds the ad unit IDs that AdsManager reads when it builds its banner and rewarded interstitial
 * requests.
 */
package com.rensarex.http.ads;

public class AdsConstant {

    public static String admobBannerId = "YOUR_ADMOB_BANNER_ID";
    public static final String admobInterstitialId = "YOUR_ADMOB_INTERSTITIAL_ID";
    public static String admobRewardedVideo = "YOUR_ADMOB_REWARDED_VIDEO_ID";
    public static String admobRewardedInterstitialId = "";
}
