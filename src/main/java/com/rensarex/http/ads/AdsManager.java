/*
 * Loads and shows AdMob ads: an adaptive collapsible banner placed into a given container, and one
 * rewarded interstitial cached in a static field that every caller shares.
 * loadRewardedInterstitial has to complete before showRewardedInterstitial can display anything,
 * and its callback fills or clears the cache asynchronously. showRewardedInterstitial reports back
 * through AdsCallBack and starts a new load after a dismissal, or when nothing was cached, so the
 * cache keeps refilling. isRewardedAvailable lets callers check the cache before they ask for a
 * show.
 */
package com.rensarex.http.ads;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.LinearLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public class AdsManager {

    /**
     * Null until a load succeeds, and null again after a failed load. Showing the ad does not
     * reset this field; only the next load callback replaces or clears it.
     */
    private static RewardedInterstitialAd rewardedInterstitialAd;

    /**
     * Results of a show request: onFailed runs at once when no ad is cached, and onRewarded and
     * onClosed come later from the ad's own callbacks.
     */
    public interface AdsCallBack {
        void onRewarded(RewardItem rewardItem);
        void onClosed();
        void onFailed();
    }

    /**
     * Before the container is laid out its width is 0, so the screen width is used instead. Pixels
     * are divided by density to give dp; for example, 1080 px at density 2.75 gives 392 dp after
     * the int cast.
     */
    private static AdSize getAdaptiveBannerSize(Activity activity, LinearLayout layout) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = layout.getWidth();
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels == 0 ? outMetrics.widthPixels : widthPixels);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (adWidth / density));
    }

    public static void loadBanner(Activity activity, LinearLayout bannerContainer) {
        AdView adView = new AdView(activity);
        adView.setAdSize(getAdaptiveBannerSize(activity, bannerContainer));
        adView.setAdUnitId(AdsConstant.admobBannerId);

        Bundle extras = new Bundle();
        // The "collapsible" extra set to "top" requests AdMob's collapsible banner format,
        // anchored at the top.
        extras.putString("collapsible", "top");
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        adView.loadAd(adRequest);

        // Any earlier banner is removed first, so repeated calls leave exactly one AdView in the
        // container.
        bannerContainer.removeAllViews();
        bannerContainer.addView(adView);
    }

    public static void loadRewardedInterstitial(final Activity activity) {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedInterstitialAd.load(activity, AdsConstant.admobRewardedInterstitialId, adRequest,
                new RewardedInterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // After a failed load, showRewardedInterstitial takes its onFailed path
                        // until a later load succeeds.
                        rewardedInterstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(RewardedInterstitialAd ad) {
                        rewardedInterstitialAd = ad;
                    }
                });
    }

    public static void showRewardedInterstitial(final Activity activity, final AdsCallBack callBack) {
        if (rewardedInterstitialAd != null) {
            rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {}

                @Override
                public void onAdDismissedFullScreenContent() {
                    callBack.onClosed();
                    // Starts loading the next ad once this one is dismissed, so a later show can
                    // find it cached.
                    loadRewardedInterstitial(activity);
                }
            });

            rewardedInterstitialAd.show(activity, new OnUserEarnedRewardListener() {
                public void onUserEarnedReward(RewardItem rewardItem) {
                    callBack.onRewarded(rewardItem);
                }
            });
        } else {
            callBack.onFailed();
            // Starts a load so that a later call may find an ad ready.
            loadRewardedInterstitial(activity);
        }
    }

    public static boolean isRewardedAvailable() {
        return rewardedInterstitialAd != null;
    }
}
