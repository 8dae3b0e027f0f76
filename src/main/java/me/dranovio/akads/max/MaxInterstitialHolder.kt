package me.dranovio.akads.max

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import me.dranovio.akads.util.InterstitialHolder
import java.util.concurrent.TimeUnit
import kotlin.math.pow

/**
 * MaxHelper.initialize must run first, because the ad is built from MaxHelper.getSdk().
 */
internal class MaxInterstitialHolder(private val activity: Activity, private val interstitialId: String) :
    InterstitialHolder, MaxAdListener {

    private lateinit var interstitialAd: MaxInterstitialAd
    private var retryAttempt = 0

    init {
        createInterstitialAd()
    }

    private fun createInterstitialAd() {
        // Create an ad instance
        interstitialAd = MaxInterstitialAd(interstitialId, MaxHelper.getSdk(), activity)
        interstitialAd.setListener(this)
        interstitialAd.loadAd()
    }

    /**
     * Returns false without reloading when no ad is ready. Reloads come only from the callbacks
     * below.
     */
    override fun showInterstitial(): Boolean {
        if (interstitialAd.isReady) {
            interstitialAd.showAd()
            return true
        }
        return false
    }

    override fun onAdLoaded(maxAd: MaxAd) {
        // interstitialAd was successfully loaded
        // Reset retry attempt
        retryAttempt = 0
    }

    /**
     * Retry delay doubles per failure and is capped by limiting the exponent to 6. Attempt 1 waits
     * 2 s, attempt 4 waits 16 s, and attempt 6 or later waits 64 s. onAdLoaded resets the count.
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        // interstitialAd failed to load - retry with an exponentially growing delay, capped at 64 seconds
        retryAttempt++
        val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(retryAttempt.coerceAtMost(6)).toLong())
        Handler(Looper.getMainLooper()).postDelayed({
            interstitialAd.loadAd()
        }, delayMillis)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        //Ad display failed - load a new one
        interstitialAd.loadAd()
    }

    /**
     * Reloading on hide keeps one ad ready for the next showInterstitial call.
     */
    override fun onAdHidden(maxAd: MaxAd) {
        // interstitialAd was hidden - reload interstitialAd...
        interstitialAd.loadAd()
    }

    override fun onAdClicked(maxAd: MaxAd) {
        //Ad clicked!
    }

    override fun onAdDisplayed(maxAd: MaxAd) {
        //Ad displayed!
    }

}
