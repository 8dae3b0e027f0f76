/*
 * Shows IronSource rewarded videos and reports rewards to an optional callback. Constructing a
 * holder replaces the SDK's rewarded listener, so only the most recently created holder receives
 * events.
 */
package me.dranovio.akads.ironsource

import androidx.lifecycle.LifecycleObserver
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.model.Placement
import me.dranovio.akads.Constants
import me.dranovio.akads.ironsource.listeners.IronSourceRewardedListener
import me.dranovio.akads.util.OnRewardedListener
import me.dranovio.akads.util.RewardedAdHolder

class IronSourceRewardedHolder(private val listener: OnRewardedListener?) : LifecycleObserver, RewardedAdHolder {

    init {
        IronSource.setLevelPlayRewardedVideoListener(object : IronSourceRewardedListener() {
            override fun onAdRewarded(placement: Placement?, adInfo: AdInfo?) {
                super.onAdRewarded(placement, adInfo)
                // The amount passed is always Constants.REWARD_AMOUNT, whatever the placement
                // carries. A null listener means the reward is ignored.
                listener?.onRewarded(Constants.REWARD_AMOUNT)
            }
        })
    }

    /**
     * Returns false when no video is available, and starts no load of its own.
     */
    override fun showRewardedAd(): Boolean {
        if (IronSource.isRewardedVideoAvailable()) {
            IronSource.showRewardedVideo()
            return true
        }
        return false
    }

}
