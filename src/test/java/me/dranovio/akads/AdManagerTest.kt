/*
 * Tests how AdManager picks a holder for each ad network, its interstitial fallback and timing
 * rules, and its rewarded flow. Each test sets an AdsConfig through config(), where only the named
 * settings vary. AdManager reads the current config when it is called, so a change also reaches
 * advertisers created earlier. IronSource keeps a single interstitial, so
 * IronSource.isInterstitialReady() turning false shows that a show call reached it.
 */
package me.dranovio.akads

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.applovin.mediation.ads.MaxRewardedAd
import com.belnodex.connectword.AppTest
import com.belnodex.connectword.R
import com.belnodex.connectword.RC
import com.belnodex.connectword.ui.main.MainActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ironsource.mediationsdk.IronSource
import me.dranovio.akads.admob.AdmobInterstitialHolder
import me.dranovio.akads.admob.AdmobRewardedHolder
import me.dranovio.akads.ironsource.IronSourceHelper
import me.dranovio.akads.ironsource.IronSourceInterstitialHolder
import me.dranovio.akads.ironsource.IronSourceRewardedHolder
import me.dranovio.akads.max.MaxHelper
import me.dranovio.akads.max.MaxInterstitialHolder
import me.dranovio.akads.max.MaxRewardedHolder
import me.dranovio.akads.util.OnRewardedListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AdManagerTest : AppTest() {

    /**
     * Created on first use, as a plain AppCompatActivity to hand to the ad code.
     */
    private val activity by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    /**
     * admobId fills three positions and maxId another three, while "sdk-key" and the other
     * arguments stay fixed.
     */
    private fun config(
        active: Boolean = true, delay: Long = 0, inter: String = "", inter2: String = "", rewarded: String = "",
        ironsourceKey: String = "", admobId: String = "", maxId: String = ""
    ) = AdsConfig(active, false, delay, "", inter, inter2, rewarded, "", "", ironsourceKey,
        "", admobId, admobId, admobId, "sdk-key", "", maxId, maxId, maxId)

    @Test
    fun remoteDefaultsReachTheAdsConfig() {
        await(FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults))
        // These are the values remote_config_defaults gives when nothing has been fetched.
        assertEquals(AdsConfig(true, false, 0, "", "admob", "", "admob", "", "admob", "",
            "", "ca-app-pub-3940256099942544/1033173712", "ca-app-pub-3940256099942544/5224354917",
            "ca-app-pub-3940256099942544/9257395921", "", "", "", "", ""), RC.fetchAdsConfig())
    }

    @Test
    fun mainMenuResolvesConsentAndInitialisesTheNetworks() {
        // The flag is cleared first, so the wait below only passes if MainActivity does the
        // initialising.
        AdManager.setInitialized(false)
        await(FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults))
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { AdManager.isInitialized() }
    }

    @Test
    fun eachNetworkGetsItsHolderWhenItHasAnId() {
        MaxHelper.initialize(activity, "sdk-key", emptyList())
        AdManager.setAdsConfig(config(ironsourceKey = "key", admobId = "admob-id", maxId = "max-id"))
        assertTrue(AdManager.getInterstitialHolder(activity, "admob") is AdmobInterstitialHolder)
        assertTrue(AdManager.getInterstitialHolder(activity, "max") is MaxInterstitialHolder)
        assertTrue(AdManager.getInterstitialHolder(activity, "ironsource") is IronSourceInterstitialHolder)
        // A network name that AdManager does not know gives no holder.
        assertNull(AdManager.getInterstitialHolder(activity, "other"))
        assertTrue(AdManager.getRewardedAdHolder(activity, "admob", null) is AdmobRewardedHolder)
        assertTrue(AdManager.getRewardedAdHolder(activity, "max", null) is MaxRewardedHolder)
        assertTrue(AdManager.getRewardedAdHolder(activity, "ironsource", null) is IronSourceRewardedHolder)
        assertNull(AdManager.getRewardedAdHolder(activity, "other", null))

        // With every id empty, no network gets a holder, even the known ones.
        AdManager.setAdsConfig(config())
        for (net in listOf("admob", "max", "ironsource")) {
            assertNull(AdManager.getInterstitialHolder(activity, net))
            assertNull(AdManager.getRewardedAdHolder(activity, net, null))
        }
    }

    /** IronSource's interstitial is shared by every holder, so its readiness shows whether it was shown. */
    private fun readyIronSourceInterstitial(): me.dranovio.akads.core.Advertiser {
        AdManager.setAdsConfig(config(inter = "ironsource", ironsourceKey = "key"))
        // Waits until the shared interstitial has loaded, so that a later show can be seen turning
        // its readiness false.
        return AdManager.createAdvertiser(activity).also { waitFor { IronSource.isInterstitialReady() } }
    }

    @Test
    fun secondaryShowsOnlyWhenPrimaryDidNot() {
        readyIronSourceInterstitial()
        AdManager.setAdsConfig(config(inter = "admob", inter2 = "ironsource", ironsourceKey = "key", admobId = "admob-id"))
        val advertiser = AdManager.createAdvertiser(activity)
        advertiser.showInterstitial() // AdMob's ad is still loading
        // The call therefore fell back to the secondary network, IronSource, and used its ad.
        assertFalse(IronSource.isInterstitialReady())
        // Once IronSource has reloaded, the next show goes to the primary, AdMob.
        waitFor { IronSource.isInterstitialReady() }
        advertiser.showInterstitial()
        assertTrue("AdMob's loaded ad showed", IronSource.isInterstitialReady())
    }

    @Test
    fun noInterstitialWithinTheDelayOrWithAdsOff() {
        val advertiser = readyIronSourceInterstitial()
        advertiser.showInterstitial()
        waitFor { IronSource.isInterstitialReady() }
        // A delay of 60_000 set right after a show blocks the next show, so readiness stays true.
        AdManager.setAdsConfig(config(inter = "ironsource", ironsourceKey = "key", delay = 60_000))
        advertiser.showInterstitial()
        assertTrue(IronSource.isInterstitialReady())
        // Switching ads off blocks the show too.
        AdManager.setAdsConfig(config(active = false, inter = "ironsource", ironsourceKey = "key"))
        advertiser.showInterstitial()
        assertTrue(IronSource.isInterstitialReady())
        AdManager.setAdsConfig(config(inter = "ironsource", ironsourceKey = "key"))
        // With no delay and ads on again, the show goes through.
        advertiser.showInterstitial()
        assertFalse(IronSource.isInterstitialReady())
    }

    @Test
    fun interstitialLoadsAgainAfterAFailedLoad() {
        IronSourceHelper.initialize(activity, "key", false)
        AdManager.setAdsConfig(config(inter = "ironsource", ironsourceKey = "key"))
        // The network is off while the advertiser is created, so the load it starts fails.
        setOnline(false)
        val advertiser = AdManager.createAdvertiser(activity)
        shadowOf(Looper.getMainLooper()).idle()
        setOnline(true)
        advertiser.showInterstitial() // none is ready: this starts a new load
        waitFor { IronSource.isInterstitialReady() }
        advertiser.showInterstitial()
        // The ad from the new load was shown.
        assertFalse(IronSource.isInterstitialReady())
    }

    @Test
    fun maxRewardedAdPaysOncePerShow() {
        MaxHelper.initialize(activity, "sdk-key", emptyList())
        AdManager.setAdsConfig(config(rewarded = "max", maxId = "max-id"))
        var paid = 0
        val rewarder = AdManager.createRewarder(activity, object : OnRewardedListener {
            override fun onRewarded(amount: Int) { paid += amount }
        })
        // getInstance gives the same object the rewarder uses, so its readiness is the rewarder's.
        waitFor { MaxRewardedAd.getInstance("max-id", MaxHelper.getSdk(), activity).isReady }
        rewarder.showRewardedAd()
        waitFor { paid > 0 }
        // One show pays 5 through the listener.
        assertEquals(5, paid)
    }

    @Test
    fun toastWhenNoRewardedAdShowed() {
        AdManager.setAdsConfig(config(active = false, rewarded = "other"))
        AdManager.createRewarder(activity).showRewardedAd()
        // With ads off, no toast appears.
        assertNull(ShadowToast.getTextOfLatestToast())
        AdManager.setAdsConfig(config(rewarded = "other"))
        AdManager.createRewarder(activity).showRewardedAd()
        // With ads on but no holder for "other", the user sees the toast "...".
        assertEquals("...", ShadowToast.getTextOfLatestToast())
    }
}
