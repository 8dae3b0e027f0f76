/*
 * Turns a Puzzle's comma-separated text fields into a list of letters and a PuzzleGrid of parsed
 * answers. A null saved state is passed to the grid as an empty string.
 */
package com.belnodex.connectword.ui.puzzle

import com.dranovio.gridwordsview.Answer
import com.dranovio.gridwordsview.PuzzleGrid
import com.belnodex.connectword.data.model.Puzzle

object PuzzleHelper {
    fun makeLetters(puzzle: Puzzle): List<String> {
        return puzzle.letters.split(",")
    }

    fun makePuzzleGrid(puzzle: Puzzle): PuzzleGrid {

        // Each entry has the form word|n:n:n. For example, "CAT|1:2:0" becomes Answer(1, 2, true,
        // "CAT"), because only a third number equal to 0 yields true. An entry without '|', with
        // fewer than three numbers or with non-numeric parts throws.
        val list: List<Answer> = puzzle.answers.split(",").map { item ->

            val strings: List<String> = item.split("|")
            val subStrings: List<String> = strings[1].split(":")
            Answer(
                subStrings[0].toInt(),
                subStrings[1].toInt(),
                subStrings[2].toInt() == 0,
                strings[0]
            )
        }

        return PuzzleGrid(puzzle.rows, puzzle.cols, list, puzzle.state ?: "")
    }
}
