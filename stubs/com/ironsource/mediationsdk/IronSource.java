/* Stand-in for the IronSource LevelPlay SDK, which no registry here serves: ads are ready once loaded (an interstitial load fails offline) and shows report opened, reward and closed. */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

import java.util.Arrays;

public class IronSource {
    public enum AD_UNIT { INTERSTITIAL, REWARDED_VIDEO }

    private static LevelPlayInterstitialListener interstitialListener;
    private static LevelPlayRewardedVideoListener rewardedVideoListener;
    private static boolean interstitialReady;
    private static boolean rewardedVideoAvailable;
    private static Context appContext;

    public static void setUserId(String id) {}

    /** No advertising id here. */
    @Deprecated
    public static String getAdvertiserId(Context context) {
        return "";
    }

    public static void setMetaData(String key, String value) {}

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setLevelPlayRewardedVideoListener(LevelPlayRewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    /** Rewarded videos load on their own once their unit is initialised. */
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        appContext = activity.getApplicationContext();
        // The app key is ignored and no network request is made.
        if (!Arrays.asList(adUnits).contains(AD_UNIT.REWARDED_VIDEO)) return;
        post(() -> {
            rewardedVideoAvailable = true;
            if (rewardedVideoListener != null) rewardedVideoListener.onAdAvailable(new AdInfo());
        });
    }

    /** Before init there is no context to ask for the network, and the load succeeds. */
    public static void loadInterstitial() {
        post(() -> {
            // Readiness here reflects only whether the device has a connection, and no ad is
            // fetched.
            interstitialReady = appContext == null || isOnline();
            if (interstitialListener == null) return;
            if (interstitialReady) interstitialListener.onAdReady(new AdInfo());
            else interstitialListener.onAdLoadFailed(new IronSourceError());
        });
    }

    private static boolean isOnline() {
        NetworkInfo network = ((ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial() {
        if (!interstitialReady) return;
        interstitialReady = false;
        // No ad appears: opened, show succeeded and closed fire back to back in one posted task.
        post(() -> {
            if (interstitialListener == null) return;
            AdInfo adInfo = new AdInfo();
            interstitialListener.onAdOpened(adInfo);
            interstitialListener.onAdShowSucceeded(adInfo);
            interstitialListener.onAdClosed(adInfo);
        });
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    public static void showRewardedVideo() {
        if (!rewardedVideoAvailable) return;
        // Nothing is displayed: opened, rewarded and closed fire together, with an empty
        // Placement.
        post(() -> {
            if (rewardedVideoListener == null) return;
            AdInfo adInfo = new AdInfo();
            rewardedVideoListener.onAdOpened(adInfo);
            rewardedVideoListener.onAdRewarded(new Placement(), adInfo);
            rewardedVideoListener.onAdClosed(adInfo);
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
