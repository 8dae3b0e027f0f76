/*
 * Robolectric tests of the puzzle table and the player's stored state. They use the base test's
 * container, preferences and puzzle feeding, and drive coroutines with runBlocking. Each test
 * seeds preferences first, then checks that a repeated feed or a second manager keeps or resets
 * what it should.
 */
package com.belnodex.connectword

import com.belnodex.connectword.data.UserManager
import com.belnodex.connectword.data.local.Database
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataTest : AppTest() {

    /**
     * A getter, so each use asks the container for the database again.
     */
    private val dao get() = inject<Database>().puzzleDao()

    @Test
    fun secondStartWithSameVersionKeepsSavedProgress() {
        feedPuzzles()
        runBlocking { dao.updatePuzzleState("0,", 5) }
        feedPuzzles()
        assertEquals("0,", runBlocking { dao.getPuzzle(5) }.state)
        // A newer version refills the puzzles.
        prefs.edit().putLong("_appVersion", 1L).commit()
        feedPuzzles()
        assertEquals(null, runBlocking { dao.getPuzzle(5) }.state)
    }

    @Test
    fun daoPagesTwelvePuzzlesFromStart() {
        feedPuzzles()
        // Start 13 yields 13 to 24 and start 73 yields 73 to 84, so at least 84 numbered rows were
        // fed.
        assertEquals((13..24).toList(), runBlocking { dao.getPuzzles(13) }.map { it.num })
        assertEquals((73..84).toList(), runBlocking { dao.getPuzzles(73) }.map { it.num })
        runBlocking { dao.updatePuzzleStars(3, 7) }
        assertEquals(3, runBlocking { dao.getPuzzle(7) }.stars)
    }

    @Test
    fun levelRisesOnlyUpToThePuzzleCount() {
        prefs.edit().putInt("_level", 83).commit()
        val user = inject<UserManager>()
        user.incLevel()
        assertEquals("no puzzles loaded yet", 83, user.level)
        feedPuzzles()
        // From 83, two raises land on 84, so the second raise is refused at the top.
        user.incLevel()
        user.incLevel()
        assertEquals(84, user.level)
    }

    @Test
    fun coinsOpeningsAndSeenThingsPersist() {
        // 25 hours back is more than a day, so isNewDay holds before any opening is marked.
        prefs.edit().putLong("_lastOpen", System.currentTimeMillis() - 25L * 60 * 60 * 1000).commit()
        val user = inject<UserManager>()
        assertTrue(user.isNewDay)
        user.addAmountToCoins(-5)
        // 45 after spending 5 means a fresh player starts with 50 coins.
        assertEquals(45, user.coins)
        user.markOpening()
        user.markOpening()
        assertEquals(2, user.openCounter)
        assertFalse(user.alreadySeen("com.example.game"))
        user.addAsSeen("com.example.game")
        // A second manager on the same preferences reads back what the first one wrote.
        val restarted = UserManager(app, inject(), prefs)
        assertTrue(restarted.alreadySeen("com.example.game"))
        assertFalse("an opening was just marked", restarted.isNewDay)
        assertEquals(45, restarted.coins)
    }
}
