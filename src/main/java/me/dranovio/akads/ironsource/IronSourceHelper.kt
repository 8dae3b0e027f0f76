/*
 * Sets up the IronSource SDK for interstitial and rewarded video units. It sets the user id and
 * mediation metadata first, then installs no-op listeners, then calls init. The holders created
 * later replace those listeners with their own.
 */
package me.dranovio.akads.ironsource

import android.app.Activity
import com.ironsource.mediationsdk.IronSource
import me.dranovio.akads.ironsource.listeners.IronSourceInterstitialListener
import me.dranovio.akads.ironsource.listeners.IronSourceRewardedListener

internal object IronSourceHelper {

    /**
     * Initialize Iron Source
     */
    fun initialize(activity: Activity, appKey: String, childDt: Boolean) {
        @Suppress("DEPRECATION")
        IronSource.setUserId(IronSource.getAdvertiserId(activity))

        // Metadata is set before initializing IronSource
        IronSource.setMetaData("Facebook_IS_CacheFlag", "ALL")
        // The child-directed flag is passed to the SDK as the literal string "true" or "false".
        IronSource.setMetaData("AdMob_TFCD", if (childDt) "true" else "false")

        IronSource.setLevelPlayRewardedVideoListener(IronSourceRewardedListener())
        IronSource.setLevelPlayInterstitialListener(IronSourceInterstitialListener())

        // Only these two ad units are initialized, so any other ad unit type is not set up by this
        // call.
        IronSource.init(activity, appKey, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO)

    }
}
