/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: loads succeed and shows report shown, reward and dismissed. */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static RequestConfiguration requestConfiguration;

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static void initialize(Context context) {}
}
