/*
 * Empty implementation of every LevelPlay rewarded-video callback. It is installed as-is during
 * initialization, and IronSourceRewardedHolder subclasses it to react only to rewards.
 */
package me.dranovio.akads.ironsource.listeners

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener

/**
 * Internal, so it can only be used and subclassed within this module.
 */
internal open class IronSourceRewardedListener : LevelPlayRewardedVideoListener {
    override fun onAdAvailable(adInfo: AdInfo?) {}
        open override fun onAdUnavailable() {}
    open override fun onAdOpened(adInfo: AdInfo?) {}
    open override fun onAdShowFailed(error: IronSourceError?, adInfo: AdInfo?) {}
    open override fun onAdClicked(placement: Placement?, adInfo: AdInfo?) {}
    open override fun onAdRewarded(placement: Placement?, adInfo: AdInfo?) {}
    open override fun onAdClosed(adInfo: AdInfo?) {}
}
