/*
 * Holds one ad configuration and routes each ad format to an ADMOB, MAX or IRONSOURCE
 * implementation, chosen by the network-name strings in that config. initialize resolves GDPR
 * consent, stores the config, starts the three SDK helpers and then marks the manager initialized.
 * The factory methods return Advertiser, Rewarder and OpenAdShower objects that build their
 * holders once, from whatever config is stored at creation, so initialize or setAdsConfig must run
 * before them or their holders stay null. Every show call first passes canShowAds, and
 * interstitials share one timestamp that throttles them across all advertisers.
 */
package me.dranovio.akads

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import me.dranovio.akads.admob.AdmobAppOpenManager
import me.dranovio.akads.admob.AdmobHelper
import me.dranovio.akads.admob.AdmobInterstitialHolder
import me.dranovio.akads.admob.AdmobRewardedHolder
import me.dranovio.akads.core.Advertiser
import me.dranovio.akads.core.OpenAdShower
import me.dranovio.akads.core.Rewarder
import me.dranovio.akads.ironsource.IronSourceHelper
import me.dranovio.akads.ironsource.IronSourceInterstitialHolder
import me.dranovio.akads.ironsource.IronSourceRewardedHolder
import me.dranovio.akads.max.MaxAppOpenManager
import me.dranovio.akads.max.MaxHelper
import me.dranovio.akads.max.MaxInterstitialHolder
import me.dranovio.akads.max.MaxRewardedHolder
import me.dranovio.akads.util.AppOpenAdManager
import me.dranovio.akads.util.InterstitialHolder
import me.dranovio.akads.util.OnRewardedListener
import me.dranovio.akads.util.RewardedAdHolder

object AdManager {

    const val ADMOB = "admob"
    const val MAX = "max"
    const val IRONSOURCE = "ironsource"
    /**
     * Stays null until initialize or setAdsConfig runs; canShowAds then returns false and the
     * factories build no holders.
     */
    private var adsConfig: AdsConfig? = null
    /**
     * Epoch milliseconds of the last shown interstitial, shared by every advertiser; 0 means none
     * yet, so the first delay check passes.
     */
    private var interLastSeen = 0L
    private var isInitialized = false

    fun isInitialized() =  isInitialized

    fun setInitialized(value: Boolean) {
        isInitialized = value
    }

    /**
     * isInitialized becomes true only after all three helper initializations return; if one of
     * them throws, it stays false.
     */
    suspend fun initialize(activity: Activity, adsConfig: AdsConfig){
        val gdprStatus =GDPR.resolveUserConsent(activity)
        Logger.log("00> GDPR => $gdprStatus")
        this.adsConfig = adsConfig
        Logger.log("initialize")
        val context = activity.applicationContext
        // AdMob receives the admobTestDevices list and MAX receives the gaidTestDevices list;
        // IronSource receives neither.
        val admobTestDevices = context.resources.getStringArray(R.array.admobTestDevices).asList()
        val gaidTestDevices = context.resources.getStringArray(R.array.gaidTestDevices).asList()
        val isChildDT = adsConfig.isChildDt
        MaxHelper.initialize(activity ,adsConfig.maxSdkKey, gaidTestDevices)
        AdmobHelper.initialize(context, admobTestDevices, isChildDT)
        IronSourceHelper.initialize(activity, adsConfig.ironsourceKey, isChildDT)
        isInitialized = true
    }

    fun setAdsConfig(adsConfig: AdsConfig){
        this.adsConfig = adsConfig
    }

    // No ads on monkey, Firebase Test Lab or test harness runs; otherwise the config decides.
    private fun canShowAds(context: Context): Boolean {
        // Only Error is caught here; when one is raised, the remaining checks are skipped and the
        // config alone decides.
        try {
            when {
                ActivityManager.isUserAMonkey() -> return false
                Settings.System.getString(context.contentResolver, "firebase.test.lab") == "true" -> return false
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) && ActivityManager.isRunningInUserTestHarness() -> return false
            }
        }catch (e: Error) {
            e.printStackTrace()
        }
        // A null config counts as inactive, so the result is false.
        return adsConfig?.isAdActive == true
    }


    fun createAdvertiser(activity: Activity): Advertiser = object : Advertiser {
        // Built once when the advertiser is created; later config changes do not affect it. The
        // holder is null when the net name matches no case or its id is empty.
        private val interstitialHolder1 = adsConfig?.let {
            getInterstitialHolder(activity, it.interstitialNet)}
        private val interstitialHolder2 = adsConfig?.let { getInterstitialHolder(activity, it.secondaryInterstitialNet)}

        override fun showInterstitial() {
            if(!canShowAds(activity)) return
            // With interDelay 30000, a last show at 10000 and the current time 25000, the gap is
            // 15000, which is below 30000, so the call returns.
            if(System.currentTimeMillis() - interLastSeen < adsConfig!!.interDelay)
                return
            val shown1 = interstitialHolder1?.showInterstitial()
            // The secondary holder is tried only when the primary did not show. If the primary
            // showed, shown2 is false.
            val shown2 = interstitialHolder2?.let { if(shown1 == true) false else it.showInterstitial() }
            // The delay restarts only when a holder reports an actual show; failed attempts leave
            // the old timestamp.
            if (shown1 == true || shown2 == true) {
                interLastSeen = System.currentTimeMillis()
            }
        }
    }


    fun createRewarder(activity: AppCompatActivity, listener: OnRewardedListener? = null): Rewarder = object : Rewarder {
        private val rewardedAdHolder1 = adsConfig?.let { getRewardedAdHolder(activity, it.rewardedNet, listener) }
        private val rewardedAdHolder2 = adsConfig?.let { getRewardedAdHolder(activity, it.secondaryRewardedNet, listener) }

        override fun showRewardedAd() {
            if(!canShowAds(activity)) return
            // Short-circuiting asks the secondary holder only when the primary did not return
            // true. The toast appears when neither shows, including when both holders are null.
            if (rewardedAdHolder1?.showRewardedAd() != true
                && rewardedAdHolder2?.showRewardedAd() != true) {
                Toast.makeText(activity, Constants.VIDEO_ERROR, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Only ADMOB and MAX banners exist here; any other net name or an empty banner id leaves the
     * container untouched.
     */
    private fun setupBannerByNet(activity: AppCompatActivity, net: String, container: ViewGroup){
        try {
            adsConfig!!.run {
                when {
                    net == ADMOB && admobBannerId.isNotEmpty() ->
                        AdmobHelper.setupBanner(activity, container, admobBannerId)

                    net == MAX && maxBannerId.isNotEmpty() ->
                        MaxHelper.setupBanner(activity, container, maxBannerId)
                }
            }
        } catch (e: Error) {
            e.printStackTrace()
        }
    }

    /**
     * The first matching case wins. IRONSOURCE is gated on the app key instead of a unit id, and
     * its holder takes no arguments.
     */
    internal fun getInterstitialHolder(activity: Activity, net: String): InterstitialHolder? = try {
        adsConfig!!.run {
            when {
                net == ADMOB && admobInterstitialId.isNotEmpty() ->
                    AdmobInterstitialHolder(activity, admobInterstitialId)

                net == IRONSOURCE && ironsourceKey.isNotEmpty() ->
                    IronSourceInterstitialHolder()

                net == MAX && maxInterstitialId.isNotEmpty() ->
                    MaxInterstitialHolder(activity, maxInterstitialId)

                else -> null
            }
        }
    } catch (e: Error) {
        e.printStackTrace()
        null
    }

    /**
     * Mirrors getInterstitialHolder, passing the same listener to whichever rewarded holder is
     * chosen.
     */
    internal fun getRewardedAdHolder(activity: Activity, net: String, listener: OnRewardedListener?): RewardedAdHolder? = try {
        adsConfig!!.run {
            when {
                net == ADMOB && admobRewardedId.isNotEmpty() ->
                    AdmobRewardedHolder(activity, admobRewardedId, listener)

                net == IRONSOURCE && ironsourceKey.isNotEmpty() ->
                    IronSourceRewardedHolder(listener)

                net == MAX && maxRewardedId.isNotEmpty() ->
                    MaxRewardedHolder(activity, maxRewardedId, listener)

                else -> null
            }
        }
    } catch (e: Error) {
        e.printStackTrace()
        null
    }

    fun createOpenAdShower(application: Application): OpenAdShower = object : OpenAdShower {
        // Chosen once, when the shower is created, from appOpenNet; it is null for IRONSOURCE or
        // an empty id.
        var appOpenManager: AppOpenAdManager? = adsConfig?.let { getAppOpenManager(
            application, it.appOpenNet) }

        override fun show() {
            if(!canShowAds(application)) return

            try {
                // Exceptions thrown while showing are printed and swallowed, so a failed open ad
                // does not propagate to the caller.
                appOpenManager?.showAdIfAvailable()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Only ADMOB and MAX are supported; this one catches Exception, while the holder factories
     * above catch Error.
     */
    private fun getAppOpenManager(application: Application, net: String): AppOpenAdManager? = try {
        adsConfig!!.run {
            when {
                net == ADMOB && admobAppOpenId.isNotEmpty() ->
                    AdmobAppOpenManager(application, admobAppOpenId)

                net == MAX && maxAppOpenId.isNotEmpty() ->
                    MaxAppOpenManager(application, maxAppOpenId)

                else -> null
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
