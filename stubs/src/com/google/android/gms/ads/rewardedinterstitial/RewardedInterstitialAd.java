package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Stand-in for the Google Mobile Ads SDK (not served by any registry): a rewarded interstitial.
 * A load gets no fill unless a test's own call to supply() put an ad in line; showing that ad
 * grants its reward and then dismisses it.
 */
public class RewardedInterstitialAd {
    private static final Deque<RewardItem> supplied = new ArrayDeque<>();

    private final RewardItem reward;
    private FullScreenContentCallback callback;

    private RewardedInterstitialAd(RewardItem reward) {
        this.reward = reward;
    }

    /** Puts an ad with this reward in line for the next load. */
    public static synchronized void supply(RewardItem reward) {
        supplied.add(reward);
    }

    public static void load(Context context, String adUnitId, AdRequest request,
                            RewardedInterstitialAdLoadCallback loadCallback) {
        RewardItem reward;
        synchronized (RewardedInterstitialAd.class) {
            reward = supplied.poll();
        }
        loadCallback.deliver(reward == null ? null : new RewardedInterstitialAd(reward));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        if (callback != null) callback.onAdShowedFullScreenContent();
        listener.onUserEarnedReward(reward);
        if (callback != null) callback.onAdDismissedFullScreenContent();
    }
}
