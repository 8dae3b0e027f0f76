/*
 * View animations started on the given view at call time: a one-shot zoom-in that overshoots its
 * size, and an endless vertical bob; neither animator is kept afterwards.
 */
package com.belnodex.connectword.anim

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.OvershootInterpolator

object Animations {

    /**
     * Grows the view from nothing to its size, overshooting a little like a blob.
     */
    fun blobZoom(view: View, duration: Long) {
        view.scaleX = 0f
        view.scaleY = 0f
        view.animate().scaleX(1f).scaleY(1f)
            .setInterpolator(OvershootInterpolator())
            .setDuration(duration)
            .start()
    }

    /**
     * Floats the view up and down for as long as it lives.
     */
    fun upDownInfinite(view: View) {
        // Ten density-independent pixels in pixels: on a screen of density 3.0 the view rises 30
        // px.
        val distance = 10 * view.resources.displayMetrics.density
        ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, -distance).apply {
            duration = 1500L
            // INFINITE with REVERSE plays 0 to −distance, then back again, each leg 1.5 s long,
            // until the view goes away.
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            start()
        }
    }
}
