/*
 * Runs one word-connect puzzle screen: it loads a puzzle from the local database, then builds the
 * answer grid and the letter wheel from it. Words dragged on the connect view are checked against
 * the grid view. The grid's solve, hint and win callbacks save its state string through coroutines
 * tied to this activity. Hints cost 5 coins, rewarded ads add at least 5, and the coin display is
 * refreshed after every change. Handlers use the lateinit binding and rewarder, so onCreate must
 * assign them before any listener fires.
 */
package com.belnodex.connectword.ui.puzzle

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.addCallback
import com.dranovio.cwv.ConnectWordView
import com.dranovio.gridwordsview.GridWordsView
import com.belnodex.connectword.R
import com.belnodex.connectword.anim.animBounceInUp
import com.belnodex.connectword.anim.animFadeIn
import com.belnodex.connectword.anim.animZoomIn
import com.belnodex.connectword.data.UserManager
import com.belnodex.connectword.data.local.Database
import com.belnodex.connectword.data.model.Puzzle
import com.belnodex.connectword.databinding.ActivityPuzzleBinding
import com.belnodex.connectword.sound.SoundManger
import com.belnodex.connectword.ui.base.BaseActivity
import com.belnodex.connectword.ui.dialog.WinDialog
import com.belnodex.connectword.ui.dialog.store.CoinsDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import me.dranovio.akads.AdManager
import me.dranovio.akads.core.Rewarder
import me.dranovio.akads.util.OnRewardedListener
import org.koin.android.ext.android.inject

/**
 * MainScope runs the state-saving coroutines on the main thread, and onDestroy cancels it so
 * pending writes stop with the activity.
 */
class PuzzleActivity : BaseActivity(), CoroutineScope by MainScope(), OnRewardedListener  {

    private lateinit var binding: ActivityPuzzleBinding
    private lateinit var rewarder: Rewarder
    private val db: Database by inject()
    private val user: UserManager by inject()
    private val soundManger: SoundManger by inject()
    private val prefs: SharedPreferences by inject()
    private val coinStoreDialog: CoinsDialog by lazy {
        CoinsDialog(this, user, this, prefs)
    }
    /**
     * Holds the puzzle number used for database writes. onCreate sets it from the intent extra, or
     * from the user's level when the extra is zero or negative.
     */
    private var puzzleNumber: Int = 0


    companion object {
        /**
         * The default num of 0 means "use the user's current level". The win dialog relies on this
         * to open whatever level the user is now on.
         */
        fun navigate(context: Context, num: Int = 0): Intent {
            val intent = Intent(context, PuzzleActivity::class.java)
            intent.putExtra("puzzle", num)
            return intent
        }
    }
    private fun setupBackground(islandOrder: Int) {
        binding.puzzleBackground.setImageResource(
            when (islandOrder) {
                1 -> R.drawable.bg_islands_lake2
                2 -> R.drawable.bg_islands_trees2
                3 -> R.drawable.bg_islands_rivers2
                4 -> R.drawable.bg_islands_waterfall2
                5 -> R.drawable.bg_islands_mountain2
                6 -> R.drawable.bg_islands_desert2
                else -> R.drawable.bg_islands_volcano2
            }
        )
    }
    private fun setupHeader(puzzle: Puzzle){
        binding.coinsView.updateCoins(user.coins)
        binding.coinsView.setOnClickListener {
            soundManger.playSound("sClick")
            // The isShowing check stops repeated taps from showing an already visible dialog
            // again.
            if(!coinStoreDialog.isShowing) coinStoreDialog.show()
        }
        binding.puzzleTitle.text = puzzle.num.toString()
        binding.backBtn.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }
    private fun setupButtons(){
        binding.hintBtn.setOnClickListener {
            soundManger.playSound("sClick")
            // A hint needs at least 5 coins. With fewer, the store dialog opens and no hint is
            // given.
            if(user.coins >= 5){
            user.addAmountToCoins(-5)
            binding.coinsView.updateCoins(user.coins)
            binding.puzzleGridView.hint() }
            else{
                coinStoreDialog.show()
            }
        }
        binding.videoBtn.setOnClickListener {
            soundManger.playSound("sClick")
            rewarder.showRewardedAd()
        }
        binding.hintBtn.animFadeIn(2000)
        binding.videoBtn.animFadeIn(2000)
        binding.wordTxt.animFadeIn(2000)
    }

    private fun setupGridWordsView(puzzle:Puzzle){
        val puzzleGrid = PuzzleHelper.makePuzzleGrid(puzzle)
        binding.puzzleGridView.setup(puzzleGrid)
        binding.puzzleGridView.setCallBacks(object : GridWordsView.CallBacks {
            override fun onSolve(view: GridWordsView) {
                // Saving view.state after each solved word keeps partial progress in the database.
                updatePuzzleState(view.state)
                soundManger.playSound("sSolve")
            }

            override fun onWin(view: GridWordsView) {
                // The level advances only when the played puzzle is the user's current level, so
                // replaying an older puzzle does not move the level forward.
                if (puzzle.num == user.level) user.incLevel()
                // After a win the stored state is reset to an empty string.
                updatePuzzleState("")
                soundManger.playSound("sWin")
                WinDialog(this@PuzzleActivity){
                    // Calling navigate with no number opens the user's level, which was already
                    // incremented above when this puzzle was the current one.
                    startActivity(navigate(this@PuzzleActivity))
                    finish()
                }.show()
            }
            override fun onHint(view: GridWordsView) {
                updatePuzzleState(view.state)
                soundManger.playSound("sHint")
            }

        } )
        binding.puzzleGridView.animBounceInUp(2000)
    }
    private fun setupConnectWordView(puzzle:Puzzle){
        val letters = PuzzleHelper.makeLetters(puzzle)
        binding.connectWordView.setup(letters)

        binding.connectWordView.setOnConnectListener(object : ConnectWordView.OnConnectListener {
            override fun onConnect(word: String) {
                binding.wordTxt.text = word.lowercase()
            }

            override fun onConnectFinish(word: String) {
                // When check returns false the fail sound plays. The preview text is cleared
                // whether or not the word matched.
                if (!binding.puzzleGridView.check(word)){
                    soundManger.playSound("sFailed")
                }
                binding.wordTxt.text = ""
            }
        })
        binding.connectWordView.animZoomIn(2000)

    }

    /**
     * Launched in the activity's scope, so the write is cancelled if the activity is destroyed
     * first.
     */
    private fun updatePuzzleState(state: String) = launch {
         db.puzzleDao().updatePuzzleState(state,puzzleNumber)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPuzzleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        rewarder = AdManager.createRewarder(this,this)

        // runBlocking holds the main thread until the puzzle is read, because every setup call
        // below needs it.
        val puzzle = runBlocking {
          puzzleNumber = intent.getIntExtra("puzzle", 0)
            if(puzzleNumber <= 0) puzzleNumber = user.level
            db.puzzleDao().getPuzzle(puzzleNumber)
        }

        // Each island background covers a run of 12 puzzles
        setupBackground((puzzle.num - 1) / 12 + 1)
        setupHeader(puzzle)
        setupGridWordsView(puzzle)
        setupConnectWordView(puzzle)
        setupButtons()
        soundManger.playSound("sStart")


        // This callback handles back presses, including the header back button, which routes
        // through the same dispatcher. It plays the back sound and then finishes.
        onBackPressedDispatcher.addCallback{
            soundManger.playSound("sBack")
            finish()
        }
    }
    override fun onRewarded(amount: Int) {
        // Rewards below 5 are raised to 5. For example, 3 becomes 5 and 10 stays 10.
        val cAmount = if (amount < 5) 5 else amount
        user.addAmountToCoins(cAmount)
        binding.coinsView.updateCoins(user.coins)
        soundManger.playSound("sCoin")
    }
    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }
}
