/*
 * Holds ad settings as one immutable value: two flags, an interstitial delay, a network name per
 * ad format (plus secondary ones for interstitial and rewarded), and keys and unit IDs.
 */
package me.dranovio.akads

data class AdsConfig(
    val isAdActive: Boolean,
    val isChildDt: Boolean,
    val interDelay: Long,
    val bannerNet: String,
    val interstitialNet: String,
    val secondaryInterstitialNet: String,
    val rewardedNet: String,
    val secondaryRewardedNet: String,
    val appOpenNet: String,
    val ironsourceKey: String,
    val admobBannerId: String,
    val admobInterstitialId: String,
    val admobRewardedId: String,
    val admobAppOpenId: String,
    val maxSdkKey: String,
    val maxBannerId: String,
    val maxInterstitialId: String,
    val maxRewardedId: String,
    val maxAppOpenId: String
)
