/*
 * Single-method callback; nothing here bounds amount, so zero or negative values pass through.
 */
package me.dranovio.akads.util

/**
 * Told of the coins a rewarded ad or a store action pays.
 */
interface OnRewardedListener {
    fun onRewarded(amount: Int)
}
