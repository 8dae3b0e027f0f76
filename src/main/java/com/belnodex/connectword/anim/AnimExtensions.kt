/*
 * Adds one-call View animations: four play a YoYo technique for the given duration in milliseconds
 * and return the handle from playOn, while animBlobZoom passes the view to Animations.blobZoom.
 */
package com.belnodex.connectword.anim

import android.view.View

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo

fun View.animFadeIn(duration : Long) = YoYo.with(Techniques.FadeIn).duration(duration).playOn(this)!!

fun View.animBounceInUp(duration : Long) = YoYo.with(Techniques.BounceInUp).duration(duration).playOn(this)!!

fun View.animZoomIn(duration : Long) = YoYo.with(Techniques.ZoomIn).duration(duration).playOn(this)!!

fun View.animLanding(duration : Long) = YoYo.with(Techniques.Landing).duration(duration).playOn(this)!!

fun View.animBlobZoom(duration: Long) {
    Animations.blobZoom(this, duration)
}
