/*
 * Does the same job as the interstitial holder for a rewarded ad. One ad is preloaded at
 * construction, kept in mRewardedAd, cleared once shown or failed, and reloaded after dismissal.
 * showRewardedAd returns true only when a loaded ad was handed to show; otherwise it returns false
 * and starts a load if none is running. When the user earns the reward, the optional listener
 * receives Constants.REWARD_AMOUNT, and the reward item passed to the lambda is ignored.
 */
package me.dranovio.akads.admob

import android.app.Activity

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

import me.dranovio.akads.Constants
import me.dranovio.akads.util.OnRewardedListener
import me.dranovio.akads.util.RewardedAdHolder

class AdmobRewardedHolder(
    private val activity: Activity,
    private val rewardedId: String,
    private val listener: OnRewardedListener?
) : RewardedAdHolder {

    private var mRewardedAd: RewardedAd? = null
    private var mAdIsLoading = false

    init {
        loadRewardedAd()
    }

    private fun loadRewardedAd() {
        val adRequest: AdRequest = AdmobHelper.buildAdRequest()
        mAdIsLoading = true
        RewardedAd.load(activity, rewardedId, adRequest, object : RewardedAdLoadCallback() {

            override fun onAdFailedToLoad(adError: LoadAdError) {
                mRewardedAd = null
                mAdIsLoading = false
            }

            override fun onAdLoaded(rewardedAd: RewardedAd) {
                mRewardedAd = rewardedAd
                mAdIsLoading = false
                setupFullScreenContentCallback()
            }
        })
    }


    private fun setupFullScreenContentCallback() {
        mRewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // A failed show starts no reload, so the next showRewardedAd call starts one.
                mRewardedAd = null
            }

            override fun onAdShowedFullScreenContent() {
                // The ad is cleared as soon as it appears, so a showRewardedAd call during
                // playback returns false and starts a new load.
                mRewardedAd = null
            }

            override fun onAdDismissedFullScreenContent() {
                mRewardedAd = null
                loadRewardedAd()
            }
        }
    }

    override fun showRewardedAd() : Boolean{
        if (mRewardedAd != null && !mAdIsLoading) {
            mRewardedAd?.show(activity) {
                listener?.onRewarded(Constants.REWARD_AMOUNT)
            }
            return true
        } else {
            if (!mAdIsLoading) {
                loadRewardedAd()
            }
        }
        return false
    }

}
