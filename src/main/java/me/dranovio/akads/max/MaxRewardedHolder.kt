/*
 * Wraps one AppLovin MAX rewarded ad unit so the app can show it on demand and pass rewards to an
 * optional listener. Construction starts the first load at once, and the holder registers itself
 * for both ad and revenue callbacks. Failed loads retry with exponential backoff on the main
 * looper, and a successful load resets the counter. After an ad is hidden or fails to display, a
 * new load begins so another ad can be ready for the next show call.
 */
package me.dranovio.akads.max

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow
import me.dranovio.akads.Constants
import me.dranovio.akads.util.OnRewardedListener
import me.dranovio.akads.util.RewardedAdHolder

class MaxRewardedHolder(
    private val activity: Activity,
    private val rewardedId: String,
    private val listener: OnRewardedListener?
) : RewardedAdHolder, MaxRewardedAdListener, MaxAdRevenueListener {
    private lateinit var rewardedAd: MaxRewardedAd
    private var retryAttempt = 0


    init {
        createRewardedAd()
    }

    private fun createRewardedAd() {
        rewardedAd = MaxRewardedAd.getInstance(rewardedId, MaxHelper.getSdk(), activity)
        rewardedAd.setListener(this)
        rewardedAd.setRevenueListener(this)
        rewardedAd.loadAd()
    }

    override fun showRewardedAd(): Boolean {
        // When no ad has loaded yet, this returns false and queues nothing, leaving the caller to
        // react.
        if (rewardedAd.isReady) {
            rewardedAd.showAd()
            return true
        }
        return false
    }

    override fun onAdLoaded(maxAd: MaxAd) {
        retryAttempt = 0
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        retryAttempt++
        // Exponential backoff, capped at 2^6 seconds
        val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(min(6, retryAttempt)).toLong())
        Handler(Looper.getMainLooper()).postDelayed({ rewardedAd.loadAd() }, delayMillis)
    }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        // Passes the fixed Constants.REWARD_AMOUNT and ignores the amount carried in the MAX
        // reward.
        listener?.onRewarded(Constants.REWARD_AMOUNT)
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        rewardedAd.loadAd()
    }

    override fun onAdHidden(ad: MaxAd) {
        rewardedAd.loadAd()
    }

    override fun onAdClicked(maxAd: MaxAd) {
    }

    override fun onAdDisplayed(maxAd: MaxAd) {
    }

    override fun onRewardedVideoCompleted(ad: MaxAd) {
    }

    override fun onRewardedVideoStarted(ad: MaxAd) {
    }


}
