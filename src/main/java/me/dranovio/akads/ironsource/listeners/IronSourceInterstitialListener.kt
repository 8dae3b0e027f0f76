package me.dranovio.akads.ironsource.listeners

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener

/**
 * Empty callbacks let subclasses override only the events they need.
 */
open class IronSourceInterstitialListener : LevelPlayInterstitialListener {
    override fun onAdReady(adInfo: AdInfo?) {}
    override fun onAdLoadFailed(p0: IronSourceError?) {}
    override fun onAdOpened(p0: AdInfo?) {}
    override fun onAdShowSucceeded(p0: AdInfo?) {}
    override fun onAdShowFailed(p0: IronSourceError?, p1: AdInfo?) {}
    override fun onAdClicked(p0: AdInfo?) {}
    override fun onAdClosed(p0: AdInfo?) {}
}
