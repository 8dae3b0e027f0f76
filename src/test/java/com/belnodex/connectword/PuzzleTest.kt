/*
 * Drives PuzzleActivity end to end under Robolectric, with the database fed from puzzles.json
 * before each test. Tests swipe words on the wheel with drag and then read the grid's state, the
 * state stored in Room, the user's coins and level, the sounds played and the latest dialog. Store
 * tests open the coins dialog again through store() for each step and click its option buttons by
 * position, switching the network with setOnline.
 */
package com.belnodex.connectword

import android.graphics.Paint
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.belnodex.connectword.data.UserManager
import com.belnodex.connectword.data.local.Database
import com.belnodex.connectword.ui.dialog.WinDialog
import com.belnodex.connectword.ui.dialog.store.CoinsDialog
import com.belnodex.connectword.ui.puzzle.PuzzleActivity
import com.dranovio.cwv.ConnectWordView
import com.dranovio.coinsview.CoinsView
import com.dranovio.cwv.drag
import com.dranovio.gridwordsview.GridWordsView
import kotlinx.coroutines.runBlocking
import me.dranovio.akads.AdManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PuzzleTest : AppTest() {

    private val user get() = inject<UserManager>()

    @Before
    fun fillPuzzles() = feedPuzzles()

    private fun open(num: Int = 0): PuzzleActivity {
        val activity = Robolectric.buildActivity(PuzzleActivity::class.java, PuzzleActivity.navigate(app, num)).setup().get()
        // Waits until the wheel has been laid out with a width, since drag aims at its letters'
        // centres.
        waitFor { activity.findViewById<View>(R.id.connectWordView).width > 0 }
        return activity
    }

    private val PuzzleActivity.wheel get() = findViewById<ConnectWordView>(R.id.connectWordView)
    private val PuzzleActivity.grid get() = findViewById<GridWordsView>(R.id.puzzleGridView)
    /**
     * Reads the state stored for puzzle num. The activity saves it in the background, so tests
     * poll it with waitFor.
     */
    private fun savedState(num: Int) = runBlocking { inject<Database>().puzzleDao().getPuzzle(num) }.state

    @Test
    fun playingTheLastWordWinsAndNextOpensTheNextPuzzle() {
        val puzzle = open()
        puzzle.wheel.drag("OTP")
        // A wrong word leaves the state empty and plays the failure sound.
        assertEquals("", puzzle.grid.state)
        assertTrue(played(R.raw.failed))
        puzzle.wheel.drag("TOP")
        waitFor { savedState(1) == "0," }
        puzzle.wheel.drag("OPT")
        puzzle.wheel.drag("POT")
        // Finishing the puzzle raises the level to 2.
        assertEquals(2, user.level)
        assertTrue(played(R.raw.win))
        val win = ShadowDialog.getLatestDialog()
        assertTrue(win is WinDialog)
        win.findViewById<Button>(R.id.nextBtn).performClick()
        // The Next button starts another PuzzleActivity and finishes this one, and the new one's
        // title shows the next number.
        val next = shadowOf(puzzle).nextStartedActivity
        assertEquals(PuzzleActivity::class.java.name, next.component?.className)
        assertTrue(puzzle.isFinishing)
        val second = Robolectric.buildActivity(PuzzleActivity::class.java, next).setup().get()
        assertEquals("2", second.findViewById<TextView>(R.id.puzzleTitle).text)
    }

    @Test
    fun reopeningRestoresProgressAndReplayDoesNotRaiseLevel() {
        // A level of 3 puts puzzle 1 behind the player, so finishing it must leave the level
        // alone.
        prefs.edit().putInt("_level", 3).commit()
        open(1).wheel.drag("TOP")
        waitFor { savedState(1) == "0," }
        val again = open(1)
        assertEquals("0,", again.grid.state)
        assertFalse("already found", again.grid.check("TOP"))
        again.wheel.drag("OPT")
        again.wheel.drag("POT")
        assertTrue(ShadowDialog.getLatestDialog() is WinDialog)
        assertEquals("an earlier puzzle does not raise the level", 3, user.level)
    }

    @Test
    fun hintCostsFiveCoinsAndOpensStoreWhenShort() {
        val puzzle = open()
        puzzle.findViewById<View>(R.id.hintBtn).performClick()
        // The tests start with 50 coins, and the hint costs 5.
        assertEquals(45, user.coins)
        assertEquals("h,", puzzle.grid.state)
        waitFor { savedState(1) == "h," }

        // 45 - 41 leaves 4, one short of a hint, so the next click changes neither coins nor state
        // and opens the store instead.
        user.addAmountToCoins(-41)
        puzzle.findViewById<View>(R.id.hintBtn).performClick()
        assertEquals(4, user.coins)
        assertEquals("h,", puzzle.grid.state)
        assertTrue(ShadowDialog.getLatestDialog() is CoinsDialog)
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    fun coinCountIsASixthOfTheCoinHeightOnDenseScreens() {
        val coins = open().findViewById<CoinsView>(R.id.coinsView)
        val paint = CoinsView::class.java.getDeclaredField("coinTextPaint").apply { isAccessible = true }.get(coins) as Paint
        // The private paint is read by reflection. For a 500 by 200 view: 500 * 0.36 = 180,
        // min(200, 180) = 180, and 180 / 6 = 30 pixels of text.
        assertEquals((minOf(coins.height, (coins.width * 0.36f).toInt()) / 6).toFloat(), paint.textSize, 0.01f)
    }

    private fun store(puzzle: PuzzleActivity): LinearLayout {
        // Each call taps the coins view again and returns the option list of the newest dialog.
        puzzle.findViewById<View>(R.id.coinsView).performClick()
        return ShadowDialog.getLatestDialog().findViewById(R.id.storeContainer)
    }

    @Test
    fun storeSharePaysOnceAndOnlyOnline() {
        val puzzle = open()
        setOnline(false)
        // Sharing while offline pays nothing, and the store still shows its two options.
        store(puzzle).getChildAt(0).performClick()
        assertEquals(50, user.coins)
        assertEquals(2, store(puzzle).childCount)
        setOnline(true)
        // Online, the first share pays 20 (50 to 70). The second pays nothing, and the _shareApp
        // flag stays set.
        store(puzzle).getChildAt(0).performClick()
        store(puzzle).getChildAt(0).performClick()
        assertEquals(70, user.coins)
        assertTrue(prefs.getBoolean("_shareApp", false))
    }

    @Test
    fun storeFacebookAndInstallPayOnLaterVisits() {
        setRemoteDefaults(mapOf("ad_cpi_link" to "https://example.com/game"))
        val puzzle = open()
        val buttons = store(puzzle)
        // With ad_cpi_link set, the store shows a third option, the install button.
        assertEquals(3, buttons.childCount)
        val facebook = buttons.getChildAt(1)
        val install = buttons.getChildAt(2)
        setOnline(false)
        facebook.performClick()
        setOnline(true)
        facebook.performClick()
        assertEquals(50, user.coins)
        facebook.performClick()
        // The third click pays 25 and opens the Facebook page URI.
        assertEquals(75, user.coins)
        assertEquals("fb://page/0", shadowOf(puzzle).nextStartedActivity.dataString)

        repeat(2) { install.performClick() }
        // Install also pays 25 on its third click and opens the ad_cpi_link address.
        assertEquals(75, user.coins)
        install.performClick()
        assertEquals(100, user.coins)
        assertEquals("https://example.com/game", shadowOf(puzzle).nextStartedActivity.dataString)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.xBtn).performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun videoButtonPaysFiveCoins() {
        await(com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults))
        AdManager.setAdsConfig(RC.fetchAdsConfig())
        val puzzle = open()
        puzzle.findViewById<View>(R.id.videoBtn).performClick()
        // With the default ads config in place, the video button's reward arrives asynchronously
        // and takes coins from 50 to 55.
        waitFor { user.coins == 55 }
        assertTrue(played(R.raw.coin))
    }
}
