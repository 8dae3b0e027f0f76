/*
 * Halves both fling velocities before the normal fling starts.
 */
package com.belnodex.connectword.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView whose fling is slower than the platform's.
 */
class SlowRecyclerView(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    /**
     * 4000 px/s becomes 2000; toInt truncates, so 3 becomes 1, and a result under the minimum
     * fling velocity starts no fling.
     */
    override fun fling(velocityX: Int, velocityY: Int): Boolean =
        super.fling((velocityX * FLING_FACTOR).toInt(), (velocityY * FLING_FACTOR).toInt())

    companion object {
        private const val FLING_FACTOR = 0.5
    }
}
