package me.dranovio.akads.ironsource

import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import me.dranovio.akads.ironsource.listeners.IronSourceInterstitialListener
import me.dranovio.akads.util.InterstitialHolder

internal class IronSourceInterstitialHolder : InterstitialHolder {

    /**
     * A single listener is registered so that each closed interstitial triggers a new load,
     * keeping one ready after the first show.
     */
    init {
        IronSource.setLevelPlayInterstitialListener(object : IronSourceInterstitialListener() {
            override fun onAdClosed(adInfo: AdInfo?) {
                super.onAdClosed(adInfo)
                IronSource.loadInterstitial()
            }
        })
        IronSource.loadInterstitial()
    }

    /**
     * When no ad is ready this returns false and starts a load, so a failed load or show is
     * retried on the next call.
     */
    override fun showInterstitial(): Boolean {
        return if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial()
            true
        } else {
            IronSource.loadInterstitial()
            false
        }
    }
}
