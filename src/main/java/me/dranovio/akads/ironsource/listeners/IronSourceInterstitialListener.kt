/*
 * Gives every LevelPlay interstitial callback an empty body. It can then be installed as a no-op
 * listener, or subclassed so that only the needed events are overridden.
 */
package me.dranovio.akads.ironsource.listeners

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener

open class IronSourceInterstitialListener : LevelPlayInterstitialListener {
    override fun onAdReady(adInfo: AdInfo?) {}
    override fun onAdLoadFailed(error: IronSourceError?) {}
    override fun onAdOpened(adInfo: AdInfo?) {}
    override fun onAdShowSucceeded(adInfo: AdInfo?) {}
    override fun onAdShowFailed(error: IronSourceError?, adInfo: AdInfo?) {}
    override fun onAdClicked(adInfo: AdInfo?) {}
    override fun onAdClosed(adInfo: AdInfo?) {}
}
