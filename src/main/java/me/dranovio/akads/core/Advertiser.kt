package me.dranovio.akads.core

/**
 * Helper class to easily show ads
 */
interface Advertiser {
    /**
     * Show Interstitial Ad
     */
    fun showInterstitial()
}
