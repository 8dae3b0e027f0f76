/*
 * Checks GridWordsView's rules on a grid that PuzzleHelper builds from a Puzzle record, calling
 * check and hint on the view directly. grid() makes a fresh view, optionally from a saved state
 * string, and logs every callback into events in order. The state string gains one comma-ended
 * entry per action: h for a hint and 0 for a solved word. A new view built from that string
 * replays the progress without firing callbacks.
 */
package com.belnodex.connectword

import android.view.View.MeasureSpec
import com.belnodex.connectword.data.model.Puzzle
import com.belnodex.connectword.ui.puzzle.PuzzleHelper
import com.dranovio.gridwordsview.GridWordsView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The grid's rules, on the view as PuzzleActivity sets it up from a stored puzzle. */
@RunWith(RobolectricTestRunner::class)
class PuzzleRulesTest : AppTest() {

    // TEA and EAT down side by side; AT across their last letters, so it has no cell of its own;
    // ART down on its own.
    private val puzzle = Puzzle(1, 3, 4, "T,E,A,R", "TEA|0:0:1,EAT|1:0:1,AT|0:2:0,ART|3:0:1")
    /**
     * Every view that grid() makes in the current test adds to this list, in callback order.
     */
    private val events = mutableListOf<String>()

    private fun grid(state: String? = null): GridWordsView {
        val view = GridWordsView(app)
        view.setup(PuzzleHelper.makePuzzleGrid(puzzle.copy(state = state)))
        view.setCallBacks(object : GridWordsView.CallBacks {
            override fun onSolve(view: GridWordsView) { events += "solve" }
            override fun onHint(view: GridWordsView) { events += "hint" }
            override fun onWin(view: GridWordsView) { events += "win" }
        })
        val spec = MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY)
        view.measure(spec, spec)
        return view
    }

    @Test
    fun helperReadsColumnRowAndDirection() {
        val answers = PuzzleHelper.makePuzzleGrid(puzzle).answers
        val eat = answers[1]
        // A direction of 1 runs down: EAT|1:0:1 starts at column 1, row 0 and covers rows 0 to 2.
        assertEquals(listOf(1 to 0, 1 to 1, 1 to 2), (0 until eat.length()).map { eat.getColumn(it) to eat.getRow(it) })
        val at = answers[2]
        // A direction of 0 runs across: AT|0:2:0 covers columns 0 and 1 on row 2.
        assertEquals(listOf(0 to 2, 1 to 2), (0 until at.length()).map { at.getColumn(it) to at.getRow(it) })
        assertEquals(listOf("T", "E", "A", "R"), PuzzleHelper.makeLetters(puzzle))
        val view = grid()
        // isBlack takes column then row: column 2 holds no word, while (3, 2) is ART's T.
        assertTrue(view.isBlack(2, 1))
        assertFalse(view.isBlack(3, 2))
    }

    @Test
    fun rightWordSolvesOnceAndCrossingsSolveTheirWords() {
        val view = grid()
        // A word that is not an answer returns false and fires no callback, as the list of three
        // solves below shows.
        assertFalse(view.check("RATE"))
        assertTrue(view.check("tea"))
        assertFalse("already found", view.check("TEA"))
        assertTrue(view.check("EAT"))
        assertEquals("AT is solved by its crossings", listOf("solve", "solve", "solve"), events)
        assertTrue(view.check("ART"))
        assertEquals("win", events.last())
        // There are four entries, one per answer, and AT is among them although its crossings
        // solved it.
        assertEquals("0,0,0,0,", view.state)
    }

    @Test
    fun hintsRevealLettersThenSolveAndStateReplays() {
        val view = grid()
        view.hint()
        val spec = MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY)
        view.measure(spec, spec) // a new layout pass replays the state
        view.hint()
        assertEquals("h,h,", view.state)
        view.hint() // only TEA's last letter was hidden: the word is solved
        assertEquals(listOf("hint", "hint", "solve"), events)
        assertEquals("h,h,0,", view.state)
        view.check("EAT")
        view.check("ART")
        assertEquals("win", events.last())

        events.clear()
        val replayed = grid("h,h,0,0,0,")
        assertEquals("h,h,0,0,0,", replayed.state)
        assertTrue(events.isEmpty())
        assertFalse(replayed.check("EAT"))
        assertTrue(replayed.check("ART"))
    }
}
