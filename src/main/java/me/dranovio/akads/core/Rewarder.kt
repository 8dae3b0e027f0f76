package me.dranovio.akads.core

/**
 * Helper class to easily show ads
 */
interface Rewarder {

    /**
     * Show Rewarded Ad
     */
    fun showRewardedAd()
}
