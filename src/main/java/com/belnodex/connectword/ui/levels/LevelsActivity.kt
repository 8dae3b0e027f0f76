/*
 * Shows the levels of one island in a three-column grid. The island arrives as a parcelable extra
 * built by navigate, and its name and order set the title and background. Its order is passed to
 * LevelsViewModel.loadLevels, whose LiveData result replaces the adapter's list. Tapping an open
 * level starts PuzzleActivity with its number, while a locked one shows LockedDialog and plays an
 * error sound.
 */
package com.belnodex.connectword.ui.levels

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.recyclerview.widget.GridLayoutManager
import com.belnodex.connectword.R
import com.belnodex.connectword.data.UserManager
import com.belnodex.connectword.databinding.ActivityLevelsBinding
import com.belnodex.connectword.sound.SoundManger
import com.belnodex.connectword.ui.base.BaseActivity
import com.belnodex.connectword.ui.dialog.LockedDialog
import com.belnodex.connectword.ui.puzzle.PuzzleActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class LevelsActivity : BaseActivity() {


    private lateinit var binding: ActivityLevelsBinding

    private val levelsViewModel: LevelsViewModel by viewModel()
    private val soundManger: SoundManger by inject()
    private val user: UserManager by inject()

    private lateinit var levelsAdapter: LevelsAdapter

    private lateinit var island: Island

    /**
     * Maps the island order to its backdrop; any order outside 0 to 6 falls back to the volcano
     * image, the same one order 0 uses.
     */
    private fun setupBackground(islandOrder: Int) {
        binding.levelBackground.setImageResource(
            when (islandOrder) {
                0 -> R.drawable.bg_islands_volcano1
                1 -> R.drawable.bg_islands_lake1
                2 -> R.drawable.bg_islands_trees1
                3 -> R.drawable.bg_islands_rivers1
                4 -> R.drawable.bg_islands_waterfall1
                5 -> R.drawable.bg_islands_mountain1
                6 -> R.drawable.bg_islands_desert1
                else -> R.drawable.bg_islands_volcano1
            }
        )
    }


    companion object {
        /**
         * Builds the intent this activity reads in onCreate; the extra key "island" must match the
         * one given to getParcelableExtra.
         */
        fun navigate(context: Context, island: Island): Intent =
            Intent(context, LevelsActivity::class.java).apply {
                // Set data with parcelable
                putExtra("island", island)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ActivityLevelsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Get data as parcelable
        island = intent.getParcelableExtra("island") ?: return

        binding.levelsTitle.text = island.name
        setupBackground(island.order)

        binding.backBtn.setOnClickListener {
            // Sends the on-screen button through the dispatcher, so it runs the same callback as a
            // system back press, sound included.
            onBackPressedDispatcher.onBackPressed()
        }

        levelsAdapter = LevelsAdapter { level ->
            if (level.isOpen) {
                val intent = PuzzleActivity.navigate(this, level.num)
                startActivity(intent)
            } else {
                LockedDialog(this).show()
                soundManger.playSound("sError")
            }
        }

        binding.levelsRv.layoutManager = GridLayoutManager(this, 3)
        binding.levelsRv.adapter = levelsAdapter

        // Each emitted list is copied into the adapter's own mutable list and every cell is
        // redrawn, because the whole list is swapped at once.
        levelsViewModel.levels.observe(this) { levels ->
            levelsAdapter.levels.clear()
            levelsAdapter.levels.addAll(levels)
            levelsAdapter.notifyDataSetChanged()
        }

        levelsViewModel.loadLevels(island.order)

        // Registered with this activity as lifecycle owner, so it takes back presses only while
        // the activity is started; it plays the back sound before finishing.
        onBackPressedDispatcher.addCallback {
            soundManger.playSound("sBack")
            finish()
        }


    }

    override fun onStart() {
        super.onStart()
        // Reloads on every start, so a change in the user's level made while another screen was in
        // front shows up here as newly opened cells.
        levelsViewModel.loadLevels(island.order)
    }



}
