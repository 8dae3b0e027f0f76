/*
 * Asks the player to rate the app and pays a one-time reward for doing so. The confirm button
 * always opens the market page. If the stored rated flag is still false and DialogsHelper reports
 * the device online, the button grants 20 through the listener and sets the flag, so later taps
 * only open the market. onStart sets up the window like the other dialogs but uses 65% of the
 * display width.
 */
package com.belnodex.connectword.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.SharedPreferences
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import com.belnodex.connectword.R
import com.belnodex.connectword.anim.animBlobZoom
import com.belnodex.connectword.data.local.SharedPreferencesDelegate
import me.dranovio.akads.util.OnRewardedListener

class RateDialog(
        private val activity: Activity,
        private val onRewardedListener: OnRewardedListener,
        private val prefs: SharedPreferences) : Dialog(activity)
{
    /**
     * Persisted in prefs under "_rate" with a default of false, so the flag survives across dialog
     * instances and app restarts.
     */
    private var rated by SharedPreferencesDelegate(prefs, "_rate", false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_rate)

        findViewById<View>(R.id.laterBtn)
                .setOnClickListener { dismiss() }
        findViewById<View>(R.id.ofcBtn)
                .setOnClickListener {
                    DialogsHelper.openAppOnMarket(activity)
                    if (!rated) {
                        // An offline tap still opens the market but grants nothing and leaves
                        // rated false, so the reward stays available for a later tap made while
                        // online.
                        if (DialogsHelper.isOnline(activity)) {
                            onRewardedListener.onRewarded(20)
                            rated = true
                        }
                    }
                    dismiss()
                }
    }

    public override fun onStart() {
        window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            val params = it.attributes
            val metrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(metrics)
            params.width = (metrics.widthPixels * 0.65).toInt()
            it.attributes.windowAnimations = R.style.zoomAnimation
            it.attributes = params
            super.onStart()

            val mainIcon = findViewById<View>(R.id.mainIcon)
            mainIcon.animBlobZoom(500L)
        }
    }
}
