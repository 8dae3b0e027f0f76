package me.dranovio.akads.ironsource.listeners

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener

/**
 * Empty callbacks let subclasses override only the events they need, such as onAdRewarded.
 */
internal open class IronSourceRewardedListener : LevelPlayRewardedVideoListener {
    override fun onAdAvailable(p0: AdInfo?) {}
        open override fun onAdUnavailable() {}
    open override fun onAdOpened(p0: AdInfo?) {}
    open override fun onAdShowFailed(p0: IronSourceError?, p1: AdInfo?) {}
    open override fun onAdClicked(p0: Placement?, p1: AdInfo?) {}
    open override fun onAdRewarded(p0: Placement?, p1: AdInfo?) {}
    open override fun onAdClosed(p0: AdInfo?) {}
}
