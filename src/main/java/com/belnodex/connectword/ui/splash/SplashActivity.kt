/*
 * Shows the splash layout while launch work runs. It starts a Remote Config fetch without waiting
 * for it, and in a lifecycle-bound coroutine it runs the Feeder, waits a fixed delay, then opens
 * MainActivity and closes itself. The delay starts only after feeding finishes, so the screen
 * stays up for the feeding time plus three seconds.
 */
package com.belnodex.connectword.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.belnodex.connectword.L
import com.belnodex.connectword.R
import com.belnodex.connectword.ui.base.BaseActivity
import com.belnodex.connectword.ui.main.MainActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class SplashActivity : BaseActivity() {

    private val feeder: Feeder by inject()

    private val SPLASH_SCREEN_DURATION = 3000L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        fetchRemoteConfig()

        // This coroutine is tied to the activity lifecycle, so if the activity is destroyed first
        // the coroutine is cancelled and MainActivity is not started.
        lifecycleScope.launch {
            feeder.startFeeding()
            delay(SPLASH_SCREEN_DURATION)
            val intent = Intent(this@SplashActivity, MainActivity::class.java)
            startActivity(intent)
            // Removes the splash from the back stack so that pressing Back in MainActivity does
            // not return here.
            finish()
        }
    }

    private fun fetchRemoteConfig() {
        // Initialize Firebase Remote Config
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        // Fetches within an hour of the last one reuse cached values instead of calling the
        // server.
        firebaseRemoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600L)
                .build()
        )

// Set default values from remote_config_defaults.xml
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

// Fetch and activate the remote config
        firebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener(this) { task ->
                if (!task.isSuccessful) {
                    // A failure is only logged; the defaults set above, or values activated
                    // earlier, stay in effect.
                    L.firebase("Fetch failed")
                } else {
                    L.firebase("Config params updated: ${task.result}")
                }
            }
    }
}
