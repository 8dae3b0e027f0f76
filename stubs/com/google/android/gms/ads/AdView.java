/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: loads succeed and shows report shown, reward and dismissed. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A plain empty view in place of a banner. */
public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * Does nothing in this stub, while the SDK's AdView fetches and shows a banner.
     */
    public void loadAd(AdRequest request) {}
}
