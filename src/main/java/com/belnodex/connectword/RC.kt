/*
 * Reads app flags and advertising settings from Firebase Remote Config through its shared
 * singleton instance. Every getter returns the currently activated values, so a call made before a
 * fetch has been activated sees the library's defaults for unset keys. fetchAdsConfig gathers many
 * keys into one AdsConfig.
 */
package com.belnodex.connectword

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import me.dranovio.akads.AdsConfig

object RC {

    fun forceUpdatePackage() = FirebaseRemoteConfig.getInstance().getString("force_update_package")
    fun optionUpdatePackage() = FirebaseRemoteConfig.getInstance().getString("option_update_package")
    fun canShowRatingDialog() = FirebaseRemoteConfig.getInstance().getBoolean("can_show_rating")

    fun showAdOnOpen(): Boolean = FirebaseRemoteConfig.getInstance().getBoolean("show_ad_on_open")

    /**
     * Reads every key fresh on each call and caches nothing, so calling it again after a new
     * activation yields an updated config.
     */
    fun fetchAdsConfig() : AdsConfig {

        val adActive = FirebaseRemoteConfig.getInstance().getBoolean("ad_active")
        val adChildDirectedTreatment = FirebaseRemoteConfig.getInstance().getBoolean("ad_child_directed_treatment")
        val adInterstitialDelay = FirebaseRemoteConfig.getInstance().getLong("ad_interstitial_delay")

        // Generic slot settings, read separately from the network-specific ids further down.
        val adBanner = FirebaseRemoteConfig.getInstance().getString("ad_banner")
        val adInterstitialPrimary = FirebaseRemoteConfig.getInstance().getString("ad_interstitial_primary")
        val adInterstitialSecondary = FirebaseRemoteConfig.getInstance().getString("ad_interstitial_secondary")
        val adRewardedPrimary = FirebaseRemoteConfig.getInstance().getString("ad_rewarded_primary")
        val adRewardedSecondary = FirebaseRemoteConfig.getInstance().getString("ad_rewarded_secondary")
        val adAppOpen = FirebaseRemoteConfig.getInstance().getString("ad_app_open")

        val ironsourceKey = FirebaseRemoteConfig.getInstance().getString("ironsource_key")

        // Each network's ids are grouped together and passed on as one run of arguments below.
        val admobBannerId = FirebaseRemoteConfig.getInstance().getString("admob_banner_id")
        val admobInterstitialId = FirebaseRemoteConfig.getInstance().getString("admob_interstitial_id")
        val admobRewardedId = FirebaseRemoteConfig.getInstance().getString("admob_rewarded_id")
        val admobAppopenId = FirebaseRemoteConfig.getInstance().getString("admob_appopen_id")

        val maxSdkKey = FirebaseRemoteConfig.getInstance().getString("max_sdk_key")
        val maxBannerId = FirebaseRemoteConfig.getInstance().getString("max_banner_id")
        val maxInterstitialId = FirebaseRemoteConfig.getInstance().getString("max_interstitial_id")
        val maxRewardedId = FirebaseRemoteConfig.getInstance().getString("max_rewarded_id")
        val maxAppopenId = FirebaseRemoteConfig.getInstance().getString("max_appopen_id")

        // The arguments are positional, so this order must follow AdsConfig's parameter order;
        // swapping two adjacent strings would still compile but would route an id to the wrong
        // slot.
        return AdsConfig(
            adActive,
            adChildDirectedTreatment,
            adInterstitialDelay,
            adBanner, adInterstitialPrimary, adInterstitialSecondary, adRewardedPrimary, adRewardedSecondary, adAppOpen,
            ironsourceKey,
            admobBannerId, admobInterstitialId, admobRewardedId, admobAppopenId,
            maxSdkKey, maxBannerId, maxInterstitialId, maxRewardedId, maxAppopenId
        )
    }





}
