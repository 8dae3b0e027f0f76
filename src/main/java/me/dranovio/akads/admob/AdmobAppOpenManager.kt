/*
 * Loads and shows one AdMob app-open ad in portrait orientation, holding at most one loaded ad in
 * appOpenAd. With no ad held, showAdIfAvailable only starts a load and returns, so the first call
 * shows nothing. With an ad held, it shows the ad over the activity from getCurActivity. Dismissal
 * or a failed show clears the ad and starts the next load, and the loading and showing flags
 * inherited from AppOpenAdManager keep loads and shows from overlapping.
 */
package me.dranovio.akads.admob

import android.app.Application

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

import me.dranovio.akads.util.AppOpenAdManager

class AdmobAppOpenManager(private val application: Application, private val admobAppOpenId: String) : AppOpenAdManager() {

    private var appOpenAd: AppOpenAd? = null

    init {
        // Passing this requires AppOpenAdManager to be an activity lifecycle callback, so its
        // hooks run for the application's activities from construction on.
        application.registerActivityLifecycleCallbacks(this)
    }

    private fun loadAd() {
        // A load already running or an ad already held makes this a no-op, so repeated calls never
        // stack requests.
        if (isLoadingAd() || appOpenAd != null) {
            return
        }
        setLoadingAd(true)
        val loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
                setLoadingAd(false)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                setLoadingAd(false)
            }
        }
        val request = AdRequest.Builder().build()
        AppOpenAd.load(application, admobAppOpenId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback)
    }

    override fun showAdIfAvailable() {
        if (isShowingAd()) return
        if (appOpenAd == null) {
            loadAd()
            return
        }

        appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                appOpenAd = null
                setShowingAd(false)
                loadAd()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                appOpenAd = null
                setShowingAd(false)
                loadAd()
            }
        }
        setShowingAd(true)
        getCurActivity()?.let { activity ->
            appOpenAd?.show(activity)
        }

    }
}
