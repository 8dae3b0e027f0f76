package me.dranovio.akads.max

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.applovin.sdk.AppLovinSdk
import me.dranovio.akads.util.AppOpenAdManager
import java.util.concurrent.TimeUnit
import kotlin.math.pow

class MaxAppOpenManager(private val application: Application, private val maxAppOpenId: String) :
    AppOpenAdManager() {

    /**
     * One ad instance is reused for every load and show.
     */
    private val appOpenAd: MaxAppOpenAd
    private var retryAttempt = 0

    init {
        // Registers this manager for activity lifecycle callbacks across the whole application,
        // not a single activity.
        application.registerActivityLifecycleCallbacks(this)

        // Listen to app open ad load or display callbacks
        appOpenAd = MaxAppOpenAd(maxAppOpenId, application)
        appOpenAd.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                //Ad Loaded!
                retryAttempt = 0
            }

            override fun onAdDisplayed(ad: MaxAd) {
                //Ad displayed!
            }

            override fun onAdHidden(ad: MaxAd) {
                //Ad closed! Load the next one
                load()
            }

            override fun onAdClicked(ad: MaxAd) {
                //Ad clicked!
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                //Ad load failed - Try again after a few seconds!
                loadRetry()
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                //Ad display failed - load a new one
                load()
            }
        })
        load()
    }

    /**
     * Clearing isShowingAd here releases the guard in showAdIfAvailable once an ad is hidden or
     * fails to display.
     */
    private fun load() {
        isShowingAd = false
        appOpenAd.loadAd()
    }

    /**
     * Delay doubles on each failure and stops growing at 2^6: attempt 1 waits 2 s, attempt 3 waits
     * 8 s, and attempt 6 or later waits 64 s. A successful load resets the count.
     */
    private fun loadRetry() {
        retryAttempt++
        val delayMillis = TimeUnit.SECONDS.toMillis(
            2.0.pow(retryAttempt.coerceAtMost(6))
                .toLong()
        )
        // Retries run on the main looper no matter which thread reported the failure.
        Handler(Looper.getMainLooper()).postDelayed({
            load()
        }, delayMillis)
    }

    override fun showAdIfAvailable() {
        // If the app open ad is already showing, do not show the ad again.
        if (isShowingAd) {
            return
        }

        // If the SDK is not initialized yet, do not show the ad.
        if (!AppLovinSdk.getInstance(application).isInitialized) {
            return
        }

        // If the app open ad is not ready, load the ad.
        if (appOpenAd.isReady) {
            // Show the app open ad.
            isShowingAd = true
            appOpenAd.showAd()
        } else {
            load()
        }
    }
}
