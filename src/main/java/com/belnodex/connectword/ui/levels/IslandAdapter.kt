/*
 * Pager adapter that inflates one image page per island on demand and removes it when the pager
 * drops it, using the page view itself as that page's key.
 */
package com.belnodex.connectword.ui.levels

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.belnodex.connectword.databinding.ItemIslandBinding

/**
 * One page an island, showing its picture.
 */
class IslandAdapter(private val context: Context, private val islands: List<Island>) : PagerAdapter() {

    override fun getCount(): Int = islands.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // attachToParent is true, so the page is already in the container; returning the root lets
        // isViewFromObject match it by identity.
        val binding = ItemIslandBinding.inflate(LayoutInflater.from(context), container, true)
        binding.islandImg.setImageResource(islands[position].resId)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
