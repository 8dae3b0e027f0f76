/*
 * Shows the title-less dialog whose next button calls the caller's onNextClicked callback and then
 * dismisses. onStart sizes the window to 85% of the display width with a transparent background
 * and the zoom animation, then passes the main icon to animBlobZoom with 500L.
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

class WinDialog(
        private val activity: Activity,
        private val onNextClicked: () -> Unit) : Dialog(activity)
{

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_win)

        findViewById<View>(R.id.nextBtn)
                .setOnClickListener {
                    // The callback runs before dismiss, so it executes while the dialog is still
                    // showing.
                    onNextClicked()
                    dismiss()
                }
    }

    public override fun onStart() {
        window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            val params = it.attributes
            val metrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(metrics)
            params.width = (metrics.widthPixels * .85).toInt()
            it.attributes.windowAnimations = R.style.zoomAnimation
            it.attributes = params
            // super.onStart is reached only when window is non-null.
            super.onStart()

            val mainIcon = findViewById<View>(R.id.mainIcon)
            mainIcon.animBlobZoom(500L)
        }
    }
}
