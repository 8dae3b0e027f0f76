/*
 * Serves as the start screen: it wires up the logo, the sound switch and three buttons. On each
 * creation it records an opening and, on a new day, shows either a promoted-app dialog or a daily
 * coin award. Ad setup runs in a lifecycle-bound coroutine that initializes AdManager with
 * RC.fetchAdsConfig() and only then asks for the notification permission. Koin supplies the sound,
 * user and preference objects lazily on first use. As an OnRewardedListener, the activity credits
 * rewarded amounts through the same UserManager that grants the daily award.
 */
package com.belnodex.connectword.ui.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.belnodex.connectword.RC
import com.belnodex.connectword.data.UserManager
import com.belnodex.connectword.databinding.ActivityMainBinding
import com.belnodex.connectword.sound.SoundManger
import com.belnodex.connectword.ui.base.BaseActivity
import com.belnodex.connectword.ui.dialog.DailyAwardDialog
import com.belnodex.connectword.ui.dialog.NewAppDialog
import com.belnodex.connectword.ui.dialog.RateDialog
import com.belnodex.connectword.ui.levels.IslandsActivity
import com.belnodex.connectword.ui.puzzle.PuzzleActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.launch
import me.dranovio.akads.AdManager
import me.dranovio.akads.util.OnRewardedListener
import org.koin.android.ext.android.inject
import tyrantgit.explosionfield.ExplosionField

class MainActivity : BaseActivity(), OnRewardedListener {

    companion object {
        /**
         * Only builds the Intent; callers start it themselves.
         */
        fun navigate(context: Context): Intent = Intent(context, MainActivity::class.java)
    }

    private val soundManger: SoundManger by inject()
    private val userManager: UserManager by inject()
    private val prefs: SharedPreferences by inject()

    //notification  permission
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { _: Boolean ->
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The coroutine is cancelled with the activity's lifecycle, and the permission request
        // waits until AdManager.initialize has returned, so a slow config fetch also delays the
        // notification prompt.
        lifecycleScope.launch {
            AdManager.initialize(this@MainActivity, RC.fetchAdsConfig())
            askNotificationPermission()
        }


        // The explosion overlay is attached to the whole window, so the exploding logo can animate
        // outside its own bounds.
        val explosionField: ExplosionField = ExplosionField.attach2Window(this)
        binding.logo.setOnClickListener { explosionField.explode(it) }

        soundManger.playSound("sIntro")
        // The switch is set from the stored state before its listener is attached, so this initial
        // assignment does not call setState.
        binding.soundSwitch.isChecked = soundManger.isSoundOn
        binding.soundSwitch.setOnCheckedChangeListener { _, b ->
            soundManger.setState(b)
        }
        binding.btn1.setOnClickListener {
            soundManger.playSound("sClick")
            startActivity(PuzzleActivity.navigate(this))
        }

        binding.btn2.setOnClickListener {
            soundManger.playSound("sClick")
            startActivity(IslandsActivity.navigate(this))
        }

        binding.btn3.setOnClickListener {
            soundManger.playSound("sClick")
            RateDialog(this, this, prefs).show()
        }


        // The opening is recorded before isNewDay and openCounter are read, so both checks include
        // the current launch.
        userManager.markOpening()
        if (userManager.isNewDay) {
            val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            val otherAppPackage: String = remoteConfig.getString("ad_app_package")
            // Example: with openCounter 6 and a non-empty, unseen package from remote config, the
            // promoted-app dialog is shown and no coins are added that day; with openCounter 3, an
            // empty string or an already seen package, the user gets the award and 5 coins
            // instead.
            if (userManager.openCounter > 5 && otherAppPackage.isNotEmpty() && !userManager.alreadySeen(otherAppPackage)) {
                NewAppDialog(this, otherAppPackage).show()
                // Recording the package makes alreadySeen true from now on, so each package is
                // promoted at most once.
                userManager.addAsSeen(otherAppPackage)
            } else {
                DailyAwardDialog(this).show()
                userManager.addAmountToCoins(5)
            }
        }


    }


    /**
     * Credits the exact amount reported by the ad callback and plays the coin sound.
     */
    override fun onRewarded(amount: Int) {
        userManager.addAmountToCoins(amount)
        soundManger.playSound("sCoin")
    }

    /**
     * Does nothing below API 33, where POST_NOTIFICATIONS is not a runtime permission. Otherwise
     * the system prompt is launched only when the permission is neither granted nor flagged for a
     * rationale. The launcher's callback ignores the user's answer.
     */
    private fun askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Notifications are already allowed.
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                // TODO: display an educational UI explaining to the user the features that will be enabled
                //       by them granting the POST_NOTIFICATION permission. This UI should provide the user
                //       "OK" and "No thanks" buttons. If the user selects "OK," directly request the permission.
                //       If the user selects "No thanks," allow the user to continue without notifications.
            } else {
                // Directly ask for the permission
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }
}
