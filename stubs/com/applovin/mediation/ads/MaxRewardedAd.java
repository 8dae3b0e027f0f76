/* Stand-in for the AppLovin MAX SDK, which no registry here serves: loads succeed and shows report displayed, reward and hidden. */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends MaxFullscreenAd {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

    private MaxRewardedAd(String adUnitId) {
        super(adUnitId);
    }

    /** One instance an ad unit. */
    public static MaxRewardedAd getInstance(String adUnitId, AppLovinSdk sdk, Activity activity) {
        MaxRewardedAd instance = INSTANCES.get(adUnitId);
        if (instance == null) {
            instance = new MaxRewardedAd(adUnitId);
            INSTANCES.put(adUnitId, instance);
        }
        return instance;
    }

    public void setListener(MaxRewardedAdListener listener) {
        super.setListener(listener);
    }

    private MaxAdRevenueListener revenueListener;

    /** Revenue is reported when the ad displays, whether or not the reward is earned. */
    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    @Override
    void onDisplayed(MaxAd ad) {
        MaxRewardedAdListener listener = (MaxRewardedAdListener) getListener();
        if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
        listener.onRewardedVideoStarted(ad);
        listener.onRewardedVideoCompleted(ad);
        // The amount is always 1, whereas MAX passes the reward set for the ad unit.
        listener.onUserRewarded(ad, () -> 1);
    }
}
