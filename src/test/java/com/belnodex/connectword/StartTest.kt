/*
 * Checks the start-up path: the splash screen fills the database and hands over to the main menu,
 * and the feeding job can finish from a background thread.
 */
package com.belnodex.connectword

import com.belnodex.connectword.data.local.Database
import com.belnodex.connectword.ui.main.MainActivity
import com.belnodex.connectword.ui.splash.Feeder
import com.belnodex.connectword.ui.splash.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

/** The start job: the launcher fills the database from puzzles.json and opens the main menu. */
@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    @Test
    fun launcherFillsPuzzlesAndOpensMainMenu() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // This condition runs every round. Once the next intent appears, it asserts the target and
        // starts MainActivity from that intent.
        waitFor { shadowOf(splash).nextStartedActivity?.also { next ->
            assertEquals(MainActivity::class.java.name, next.component?.className)
            val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
            println("Screen reached: ${main.javaClass.simpleName}")
        } != null }
        // 84 is the number of puzzles the tests expect puzzles.json to give.
        assertEquals(84, runBlocking { inject<Database>().puzzleDao().countPuzzles() })
    }

    @Test
    fun feedingRunsOffTheMainThread() {
        var fed: Boolean? = null
        // The main thread only waits here, so a step that needs it never ends.
        thread(isDaemon = true) { fed = runBlocking { inject<Feeder>().startFeeding() } }.join(10_000)
        assertEquals(true, fed)
    }
}
