/*
 * Robolectric tests that build the menu, islands and levels screens on fresh preferences and
 * follow taps to the activities started, the dialogs shown, the coins paid and the preferences
 * saved. Opening day and count are written to preferences before a screen is built, because the
 * dialogs are chosen as it opens. Remote defaults, connectivity and played sounds come from the
 * base test's helpers, and waitFor polls until the level grid is filled.
 */
package com.belnodex.connectword

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton
import androidx.recyclerview.widget.RecyclerView
import com.belnodex.connectword.data.UserManager
import com.belnodex.connectword.ui.dialog.DailyAwardDialog
import com.belnodex.connectword.ui.dialog.LockedDialog
import com.belnodex.connectword.ui.dialog.NewAppDialog
import com.belnodex.connectword.ui.dialog.RateDialog
import com.belnodex.connectword.ui.levels.Island
import com.belnodex.connectword.ui.levels.IslandsActivity
import com.belnodex.connectword.ui.levels.LevelsActivity
import com.belnodex.connectword.ui.main.MainActivity
import com.belnodex.connectword.ui.puzzle.PuzzleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MenuTest : AppTest() {

    /**
     * setup drives the activity through create, start and resume, so any dialog due on opening is
     * already showing.
     */
    private fun mainMenu() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Two days before now, so the next opening counts as a new day.
     */
    private fun newDay() = prefs.edit().putLong("_lastOpen", System.currentTimeMillis() - 2L * 24 * 60 * 60 * 1000).commit()

    @Test
    fun mainMenuOpensPuzzleAndIslandsAndSavesSound() {
        val main = mainMenu()
        val soundSwitch = main.findViewById<ToggleButton>(R.id.soundSwitch)
        assertTrue(soundSwitch.isChecked)
        soundSwitch.performClick()
        // The toggle writes through at once, and a second menu reads it back unchecked.
        assertFalse(prefs.getBoolean("_sound", true))
        assertFalse(mainMenu().findViewById<ToggleButton>(R.id.soundSwitch).isChecked)

        main.findViewById<View>(R.id.btn1).performClick()
        val play = shadowOf(main).nextStartedActivity
        assertEquals(PuzzleActivity::class.java.name, play.component?.className)
        // The play button starts the puzzle screen at puzzle 0; -1 would mean the extra is
        // missing.
        assertEquals(0, play.getIntExtra("puzzle", -1))
        main.findViewById<View>(R.id.btn2).performClick()
        assertEquals(IslandsActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        assertEquals("no dialog on the first day", null, ShadowDialog.getLatestDialog())
    }

    @Test
    fun logoExplodesWhenTapped() {
        val logo = mainMenu().findViewById<ImageView>(R.id.logo)
        logo.performClick()
        // Advances the main looper's clock by two seconds so that whatever the tap started has run
        // its course.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(View.INVISIBLE, logo.visibility)
    }

    @Test
    fun newDayPaysDailyAward() {
        newDay()
        mainMenu()
        assertTrue(ShadowDialog.getLatestDialog() is DailyAwardDialog)
        // The 50 starting coins plus an award of 5.
        assertEquals(55, inject<UserManager>().coins)
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.okBtn).performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun newAppOfferedFromSixthOpeningOnce() {
        newDay()
        // With 5 earlier openings recorded, this opening is the sixth.
        prefs.edit().putInt("_openCounter", 5).commit()
        setRemoteDefaults(mapOf("ad_app_package" to "com.example.puzzles"))
        val main = mainMenu()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is NewAppDialog)
        // Coins are unchanged because the offer takes the daily award's place on this opening.
        assertEquals(50, inject<UserManager>().coins)
        dialog.findViewById<Button>(R.id.tryBtn).performClick()
        // The try button opens the store app's page for the offered package.
        assertEquals("market://details?id=com.example.puzzles", shadowOf(main).nextStartedActivity.dataString)

        mainMenu()
        assertTrue("a seen package is not offered again", ShadowDialog.getLatestDialog() is DailyAwardDialog)
    }

    private fun islands(level: Int): IslandsActivity {
        // The level is written before the activity is built, so the starting island comes from it.
        prefs.edit().putInt("_level", level).commit()
        return Robolectric.buildActivity(IslandsActivity::class.java).setup().get()
    }

    @Test
    fun islandsStartAtPlayersIslandAndDiscoverOpensItsLevels() {
        // Level 24 starts on Trees and level 84 on Volcano.
        assertEquals("Trees", islands(24).findViewById<TextView>(R.id.islandName).text)
        val activity = islands(84)
        assertEquals("Volcano", activity.findViewById<TextView>(R.id.islandName).text)
        activity.findViewById<Button>(R.id.discoverBtn).performClick()
        val levels = shadowOf(activity).nextStartedActivity
        assertEquals(LevelsActivity::class.java.name, levels.component?.className)
        // Discover passes the shown island, Volcano with order 7, as a parcelable extra.
        assertEquals(7, levels.getParcelableExtra<Island>("island")!!.order)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun islandArrowsStopAtTheEnds() {
        val activity = islands(1)
        val left = activity.findViewById<View>(R.id.leftArrow)
        val right = activity.findViewById<View>(R.id.rightArrow)
        val name = activity.findViewById<TextView>(R.id.islandName)
        // At the first island the left arrow is hidden, and a click on it changes nothing.
        assertEquals(View.INVISIBLE, left.visibility)
        left.performClick()
        assertEquals("Lake", name.text)
        // Seven steps right from Lake reach Volcano, the last island, where the right arrow hides
        // and the left one shows.
        repeat(7) { right.performClick() }
        assertEquals("Volcano", name.text)
        assertEquals(View.INVISIBLE, right.visibility)
        assertEquals(View.VISIBLE, left.visibility)
        left.performClick()
        assertEquals("Desert", name.text)
        assertEquals(View.VISIBLE, right.visibility)
    }

    @Test
    fun levelsOpenUpToPlayersLevel() {
        prefs.edit().putInt("_level", 15).commit()
        feedPuzzles()
        // With level 15, the third of Trees' twelve cells shows 15, so the page starts at 13 and
        // the fourth cell, 16, is the first locked one.
        val island = Island(2, "Trees", R.drawable.island_trees)
        val activity = Robolectric.buildActivity(LevelsActivity::class.java, LevelsActivity.navigate(app, island)).setup().get()
        val grid = activity.findViewById<RecyclerView>(R.id.levelsRv)
        // The grid is filled after setup returns, so the test polls until all 12 cells exist.
        waitFor { grid.childCount == 12 }
        val open = grid.getChildAt(2)
        val locked = grid.getChildAt(3)
        assertEquals("15", open.findViewById<TextView>(R.id.levelNumberTv).text)
        assertEquals(View.GONE, open.findViewById<View>(R.id.lockIcon).visibility)
        // A locked cell hides its number and shows the lock.
        assertEquals("", locked.findViewById<TextView>(R.id.levelNumberTv).text)
        assertEquals(View.VISIBLE, locked.findViewById<View>(R.id.lockIcon).visibility)

        open.performClick()
        assertEquals(15, shadowOf(activity).nextStartedActivity.getIntExtra("puzzle", 0))
        // A tap on a locked cell starts nothing, plays the error sound and shows the locked
        // dialog.
        locked.performClick()
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        assertTrue(played(R.raw.error))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is LockedDialog)
        dialog.findViewById<Button>(R.id.okBtn).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun rateButtonPaysOnceAndOnlyOnline() {
        val main = mainMenu()
        val user = inject<UserManager>()
        val start = user.coins
        val rateBtn = main.findViewById<Button>(R.id.btn3)
        assertEquals("Rate", rateBtn.text)
        // Each rating opens a new dialog from the button and taps its confirm button.
        fun openRate() = rateBtn.performClick().let { ShadowDialog.getLatestDialog() as RateDialog }
        fun rate() = openRate().findViewById<Button>(R.id.ofcBtn).performClick()
        setOnline(false)
        // Offline, rating still opens the game's own store page but pays nothing.
        rate()
        assertEquals(start, user.coins)
        assertEquals("market://details?id=com.belnodex.connectword", shadowOf(main).nextStartedActivity.dataString)
        setOnline(true)
        rate()
        rate()
        // Two online ratings pay 20 only once.
        assertEquals(start + 20, user.coins)
        val later = openRate()
        // Later just closes the dialog.
        later.findViewById<Button>(R.id.laterBtn).performClick()
        assertFalse(later.isShowing)
    }
}
