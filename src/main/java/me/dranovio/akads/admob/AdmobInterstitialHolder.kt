/*
 * Keeps one AdMob interstitial preloaded for an activity and shows it on demand. Construction
 * starts the first load, and the load callback stores the ad and attaches the full-screen
 * callback. That callback drops the ad once it is shown or fails, and reloads only after
 * dismissal. showInterstitial reports whether an ad was handed to show, and when none is ready and
 * no load is running it starts a fresh load instead.
 */
package me.dranovio.akads.admob

import android.app.Activity

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import me.dranovio.akads.util.InterstitialHolder

class AdmobInterstitialHolder(
    private val activity: Activity,
    private val interstitialId: String
) : InterstitialHolder {

    private var mInterstitialAd: InterstitialAd? = null
    /**
     * This is true from the start of a request until either load callback fires, and it stops
     * showInterstitial from starting a second concurrent load.
     */
    private var mAdIsLoading = false

    init{
        loadInterstitial()
    }

    private fun loadInterstitial() {
        val adRequest: AdRequest = AdmobHelper.buildAdRequest()
        mAdIsLoading = true
        InterstitialAd.load(activity,
            interstitialId, adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    mInterstitialAd = null
                    mAdIsLoading = false
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                    mAdIsLoading = false
                    // The full-screen callback needs an ad object, so it can only be attached
                    // here, once per loaded ad.
                    setupFullScreenContentCallback()
                }
            })
    }

    private fun setupFullScreenContentCallback() {
        mInterstitialAd?.setFullScreenContentCallback(object :
            FullScreenContentCallback() {
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // A failed show starts no reload, so the next showInterstitial call finds no ad
                // and no load running, and loads one.
                mInterstitialAd = null
            }
            override fun onAdShowedFullScreenContent() {
                mInterstitialAd = null
            }
            override fun onAdDismissedFullScreenContent() {
                mInterstitialAd = null
                loadInterstitial()
            }
        })
    }

    override fun showInterstitial(): Boolean {
        if (mInterstitialAd != null && !mAdIsLoading) {
            mInterstitialAd?.show(activity)
            return true
        } else {
            if (!mAdIsLoading) {
                loadInterstitial()
            }
        }
        return false
    }

}
