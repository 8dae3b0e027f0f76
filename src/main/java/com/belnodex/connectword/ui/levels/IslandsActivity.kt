/*
 * Shows the islands as swipeable ViewPager pages and lets the player open the levels of the
 * selected one. onCreate builds a fixed list, picks the starting page from the stored user level,
 * and wires up the arrows, sounds and back handling. Each page selection goes through setupIsland,
 * which updates the shown name and rebinds the discover button to that island, so the button opens
 * the island last selected. The arrow visibility is also adjusted so that neither arrow points
 * past an end.
 */
package com.belnodex.connectword.ui.levels

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.viewpager.widget.ViewPager
import com.belnodex.connectword.R
import com.belnodex.connectword.anim.Animations
import com.belnodex.connectword.anim.PagerAnimations
import com.belnodex.connectword.data.UserManager
import com.belnodex.connectword.databinding.ActivityIslandsBinding
import com.belnodex.connectword.sound.SoundManger
import com.belnodex.connectword.ui.base.BaseActivity
import org.koin.android.ext.android.inject

/**
 * check user level
 *
 * get user level and divide it by 12 (levels in one island) to get the first active island
 *
 * fill islands list with our islands
 *
 * when an island is clicked open his levels
 *
 *
 * */

class IslandsActivity : BaseActivity() {
    private lateinit var binding: ActivityIslandsBinding
    private val soundManger by inject<SoundManger>()
    private val user by inject<UserManager>()
    /**
     * Fixed in onCreate; pager positions index straight into it, so the adapter's page order and
     * this list's order must match.
     */
    private lateinit var islands: List<Island>
    private var islandsCount: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIslandsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backBtn.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        islands = mutableListOf(
            Island(1,  getString(R.string.island_lake), R.drawable.island_lake),
            Island(2,  getString(R.string.island_trees), R.drawable.island_trees),
            Island(3,  getString(R.string.island_rivers), R.drawable.island_rivers),
            Island(4,  getString(R.string.island_waterfall), R.drawable.island_waterfall),
            Island(5,  getString(R.string.island_mountain), R.drawable.island_mountain),
            Island(6,  getString(R.string.island_desert), R.drawable.island_desert),
            Island(7,  getString(R.string.island_volcano), R.drawable.island_volcano),
        )

        islandsCount = islands.size
        //ui
        binding.islandsPager.also {
            it.adapter = IslandAdapter(this, islands)
            it.setPageTransformer(true, PagerAnimations.zoomOutTransformation())
            it.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageSelected(position: Int) {
                    setupIsland(position)
                    // With seven islands, page 0 hides the left arrow, page 6 hides the right one,
                    // and pages 1 to 5 show both.
                    when (position) {
                        0 -> {
                            binding.rightArrow.visibility = View.VISIBLE
                            binding.leftArrow.visibility = View.INVISIBLE
                        }
                        islandsCount - 1 -> {
                            binding.rightArrow.visibility = View.INVISIBLE
                            binding.leftArrow.visibility = View.VISIBLE
                        }
                        else -> {
                            binding.rightArrow.visibility = View.VISIBLE
                            binding.leftArrow.visibility = View.VISIBLE
                        }
                    }
                }
            })
        }
        // Twelve levels per island, so integer division gives the island index, e.g. level
        // (30 - 1) / 12 = 2, the third island, and level (24 - 1) / 12 = 1, the second.
        val islandIndex = ((user.level - 1) / 12)
        // Levels past the last island wrap: level 85 gives index 7 and 7 % 7 = 0, the first
        // island; level 0 gives (0 - 1) / 12 = 0 because Kotlin integer division truncates toward
        // zero.
        val pos = islandIndex % islands.size //just keep to pager position < island count

        // Called directly so the name and discover button match the starting page without relying
        // on a page-change event.
        setupIsland(pos)
        binding.islandsPager.currentItem = pos

        binding.rightArrow.setOnClickListener {
            soundManger.playSound("sClick")
            // The bounds check keeps the pager index within 0 to islandsCount - 1; the click sound
            // still plays at either end.
            if (binding.islandsPager.currentItem < islandsCount - 1)
                binding.islandsPager.currentItem = binding.islandsPager.currentItem + 1
        }
        binding.leftArrow.setOnClickListener {
            soundManger.playSound("sClick")

            if (binding.islandsPager.currentItem > 0)
                binding.islandsPager.currentItem = binding.islandsPager.currentItem - 1
        }

        Animations.upDownInfinite(binding.islandsPager)
        // Both the system back gesture and backBtn go through this dispatcher, so each plays the
        // back sound before the activity finishes.
        onBackPressedDispatcher.addCallback {
            soundManger.playSound("sBack")
            finish()
        }
    }

    private fun setupIsland(pos: Int) {
        val island = islands[pos]

        binding.islandName.text = island.name
        binding.discoverBtn.setOnClickListener {
            soundManger.playSound("sClick")
            startActivity(LevelsActivity.navigate(this, island))
        }
    }

    companion object {
        /**
         * Builds the Intent that other screens use to open this activity; it carries no extras.
         */
        fun navigate(context: Context): Intent {
            return Intent(context, IslandsActivity::class.java)
        }
    }
}
