package me.dranovio.akads.util

/**
 * Keeps one network's rewarded ad loaded.
 */
interface RewardedAdHolder {
    /**
     * Returns true only when an ad was handed to the network to show.
     */
    fun showRewardedAd(): Boolean
}
