/*
 * Binds Level items to grid cells. Open levels show their number on the open background, and
 * locked ones hide the number and show a lock icon. Each bind attaches a click listener that hands
 * the bound Level to the callback supplied by the activity. Cells zoom in the first time their
 * position is reached.
 */
package com.belnodex.connectword.ui.levels

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belnodex.connectword.R
import com.belnodex.connectword.anim.animZoomIn

class LevelsAdapter(
    var levels: MutableList<Level> = mutableListOf(),
    private val onItemClick: (Level) -> Unit
) : RecyclerView.Adapter<LevelsAdapter.LevelsViewHolder>() {

    class LevelsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val levelNumberTv: TextView = itemView.findViewById(R.id.levelNumberTv)
        val levelImg: ImageView = itemView.findViewById(R.id.levelImg)
        val lockIcon: ImageView = itemView.findViewById(R.id.lockIcon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LevelsViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_level, parent, false)
        return LevelsViewHolder(view)

    }


    override fun getItemCount(): Int {

        return levels.size

    }

    override fun onBindViewHolder(holder: LevelsViewHolder, position: Int) {

        val level = levels[position]

        if (level.isOpen) {

            holder.levelNumberTv.text = level.num.toString()
            holder.levelImg.setImageResource(R.drawable.bg_level_open)
            holder.lockIcon.visibility = View.GONE

        } else {

            // Cleared explicitly because a recycled holder may still show the number of an open
            // level.
            holder.levelNumberTv.text = ""
            holder.levelImg.setImageResource(R.drawable.bg_level_close)
            holder.lockIcon.visibility = View.VISIBLE

        }



        // The listener captures the Level from this bind, so a later rebind replaces it with the
        // current item.
        holder.itemView.setOnClickListener {
            onItemClick(level)
        }

        setAnimation(holder.itemView, position)

    }

    /**
     * Highest position animated so far; it is never reset, so cells don't zoom in again after the
     * list is replaced or when scrolling back up.
     */
    private var lastPosition = -1
    private fun setAnimation(viewToAnimate: View, position: Int) {

        if (position > lastPosition) {
            viewToAnimate.animZoomIn(500)


            lastPosition = position
        }

    }


}
