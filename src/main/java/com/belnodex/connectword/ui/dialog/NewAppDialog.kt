/*
 * Shows a title-less dialog that promotes another app, identified by the package string it is
 * given. The try button opens that package's market page through DialogsHelper and then closes the
 * dialog, while the later button only closes it. On start the window gets a transparent
 * background, 85% of the display width and the zoom animation, and then the main icon is passed to
 * animBlobZoom with 500L.
 */
package com.belnodex.connectword.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import com.belnodex.connectword.R
import com.belnodex.connectword.anim.animBlobZoom

class NewAppDialog(private val activity: Activity, private val appPackage: String) : Dialog(activity) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_new_app)

        findViewById<View>(R.id.laterBtn)
                .setOnClickListener { dismiss() }
        findViewById<View>(R.id.tryBtn)
                .setOnClickListener {
                    DialogsHelper.openAppOnMarketFromPackage(activity, appPackage)
                    dismiss()
                }
    }

    public override fun onStart() {
        window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            val params = it.attributes
            val metrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(metrics)
            // For example, a 1080 px wide display gives 918 px, and toInt truncates any fractional
            // part.
            params.width = (metrics.widthPixels * .85).toInt()
            it.attributes.windowAnimations = R.style.zoomAnimation
            // Assigning the attributes back to the window is the step that applies the new width
            // and animation.
            it.attributes = params
            super.onStart()

            val mainIcon = findViewById<View>(R.id.mainIcon)
            mainIcon.animBlobZoom(500L)
        }
    }
}
