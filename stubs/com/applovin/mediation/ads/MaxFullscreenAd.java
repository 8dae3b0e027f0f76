/* Stand-in for the AppLovin MAX SDK, which no registry here serves: loads succeed and shows report displayed, reward and hidden. */
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

/** What the app open, interstitial and rewarded ads share: a load that succeeds and a show. */
public abstract class MaxFullscreenAd {
    private final MaxAd ad;
    private MaxAdListener listener;
    private boolean ready;

    MaxFullscreenAd(String adUnitId) {
        ad = () -> adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /**
     * Always loads on the next main-looper turn, whereas MAX can call onAdLoadFailed.
     */
    public void loadAd() {
        post(() -> {
            ready = true;
            if (listener != null) listener.onAdLoaded(ad);
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Reports displayed and then hidden at once, drawing no ad.
     */
    public void showAd() {
        if (!ready) return;
        ready = false;
        post(() -> {
            if (listener == null) return;
            listener.onAdDisplayed(ad);
            onDisplayed(ad);
            listener.onAdHidden(ad);
        });
    }

    /** Between displayed and hidden: where a rewarded ad pays. */
    void onDisplayed(MaxAd ad) {}

    MaxAdListener getListener() {
        return listener;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
