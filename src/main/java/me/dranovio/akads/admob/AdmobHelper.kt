/*
 * Holds static AdMob setup. initialize sets the test device list and the optional child-directed
 * tag as the global request configuration, then starts the SDK. setupBanner builds an adaptive
 * banner, adds it to the container and loads it.
 */
package me.dranovio.akads.admob

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration

object AdmobHelper {

    fun initialize(
        appContext: Context,
        testDevices: List<String>,
        childDt: Boolean
    ) {
        val configurationBuilder = RequestConfiguration.Builder()
            .setTestDeviceIds(testDevices)
        if (childDt)
            configurationBuilder.setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
        // This configuration is global, so every later request, including those built by
        // buildAdRequest, carries these settings.
        MobileAds.setRequestConfiguration(configurationBuilder.build())
        MobileAds.initialize(appContext)
    }
    fun buildAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    fun setupBanner(activity: Activity, container: ViewGroup, admobBannerId: String) {
        val adView = AdmobUtils.createAdaptiveBanner(activity, container, admobBannerId)
        container.addView(adView)
        val adRequest = buildAdRequest()
        adView.loadAd(adRequest)
    }

}
