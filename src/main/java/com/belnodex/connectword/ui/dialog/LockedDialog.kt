/*
 * Title-less notice dialog, closed by its button, that on start gets a transparent background, a
 * width of 85 % of the display and the zoom window animation.
 */
package com.belnodex.connectword.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import com.belnodex.connectword.R

class LockedDialog(private val activity: Activity) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to precede setContentView, or the window refuses the feature.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_locked)

        findViewById<View>(R.id.okBtn)
                .setOnClickListener { dismiss() }
    }

    public override fun onStart() {
        window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            val params = it.attributes
            val metrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(metrics)
            params.width = (metrics.widthPixels * .85).toInt()
            it.attributes.windowAnimations = R.style.zoomAnimation
            // Setting the attributes back makes the window apply the new width and animation.
            it.attributes = params
            super.onStart()
        }
    }
}
