package me.dranovio.akads.max

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkSettings
import com.applovin.sdk.AppLovinSdkUtils

object MaxHelper {

    /**
     * Reading this before a successful initialize throws. A blank key leaves it unset.
     */
    private lateinit var maxSdk: AppLovinSdk

    fun getSdk() = maxSdk

    /**
     * Initialize App Lovin Max
     */
    fun initialize(appContext: Context, sdkKey: String, testDevices: List<String>) {
        // With a blank key, getSdk, setupBanner and MaxInterstitialHolder all fail later.
        if (sdkKey.isBlank()) return
        val settings = AppLovinSdkSettings(appContext)
        settings.setTestDeviceAdvertisingIds(testDevices)
        maxSdk = AppLovinSdk.getInstance(sdkKey, settings, appContext)
        // Make sure to set the mediation provider value to "max" to ensure proper functionality
        maxSdk.mediationProvider = "max"

        maxSdk.initializeSdk {
            // Nothing to do once the SDK is initialized
        }
    }

    fun setupBanner(activity: Activity, container: ViewGroup, bannerId: String) {
        // Create new MaxAdView with an ad unit ID, make width match_parent to get full screen width
        val adView = MaxAdView(bannerId, maxSdk, activity)

        // Banner height on phones and tablets is 50 and 90, respectively
        val heightPx = AppLovinSdkUtils.dpToPx(activity, if (AppLovinSdkUtils.isTablet(activity)) 90 else 50)
        adView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            heightPx
        )
        // A transparent background keeps the container visible until an ad fills the view.
        adView.setBackgroundColor(Color.TRANSPARENT)

        // Add 'adView' to view hierarchy
        container.addView(adView)

        // Load the ad
        adView.loadAd()
    }

}
