/* Stand-in for the AppLovin MAX SDK, which no registry here serves: loads succeed and shows report displayed, reward and hidden. */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.view.View;

import com.applovin.sdk.AppLovinSdk;

/** A plain empty view in place of a banner. */
public class MaxAdView extends View {
    public MaxAdView(String adUnitId, AppLovinSdk sdk, Activity activity) {
        super(activity);
    }

    /**
     * Loads nothing, unlike MAX, where loadAd requests a banner.
     */
    public void loadAd() {}
}
