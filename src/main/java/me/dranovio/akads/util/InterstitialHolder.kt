package me.dranovio.akads.util

/**
 * Keeps one network's interstitial loaded.
 */
interface InterstitialHolder {
    /**
     * Returns true only when an ad was handed to the network to show.
     */
    fun showInterstitial(): Boolean
}
