/*
 * Supplies ViewPager page transformers, each mapping a page's position (0 centred, -1 one page
 * left, 1 one page right) to its alpha, scale, translation or visibility.
 */
package com.belnodex.connectword.anim

import android.view.View

import androidx.viewpager.widget.ViewPager

import kotlin.math.abs

object PagerAnimations {

    fun depthTransformation() = ViewPager.PageTransformer { view, position ->

        when {
            (position < -1) -> view.alpha = 0f
            (position <= 0) -> { // [-1,0]
                view.alpha = 1f
                view.translationX = 0f
                view.scaleX = 1f
                view.scaleY = 1f
            }
            (position <= 1) -> { // (0,1]
                // Offsets the pager's own slide so the page stays in place while it fades and
                // shrinks; at position 0.25, alpha and scale are both 0.75.
                view.translationX = -position * view.width
                view.alpha = 1 - abs(position)
                view.scaleX = 1 - abs(position)
                view.scaleY = 1 - abs(position)
            }
            else -> view.alpha = 0f
        }
    }

    fun popTransformation() = ViewPager.PageTransformer { page, position ->

        page.translationX = -position * page.width

        if (Math.abs(position) < 0.5f) {
            page.visibility = View.VISIBLE
            page.scaleX = 1 - Math.abs(position)
            page.scaleY = 1 - Math.abs(position)
        } else if (Math.abs(position) > 0.5f) {
            page.visibility = View.GONE
        }
    }

    fun zoomOutTransformation() = ViewPager.PageTransformer { view, position ->

        when {
            (position < -1) -> view.alpha = 0f
            (position <= 1) -> {
                // Scale stops at 0.65 and alpha at 0.3; at position 0.5, scale is 0.65 and alpha
                // is 0.5.
                view.scaleX = Math.max(0.65f, 1 - abs(position))
                view.scaleY = Math.max(0.65f, 1 - abs(position))
                view.alpha = Math.max(0.3f, 1 - abs(position))
            }
            else -> view.alpha = 0f
        }
    }

}
