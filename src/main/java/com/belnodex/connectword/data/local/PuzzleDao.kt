/*
 * Suspend access to the Puzzle table, where num picks the row; each update writes one column of
 * one row and leaves the rest alone.
 */
package com.belnodex.connectword.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belnodex.connectword.data.model.Puzzle

@Dao
interface PuzzleDao {

    /**
     * REPLACE overwrites a row with the same num as a whole, so that puzzle's saved state and
     * stars take the new row's values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg puzzles: Puzzle)

    @Query("UPDATE puzzle SET state = :state WHERE num = :num")
    suspend fun updatePuzzleState(state: String, num: Int)

    @Query("UPDATE puzzle SET stars = :stars WHERE num = :num")
    suspend fun updatePuzzleStars(stars: Int, num: Int)

    @Query("SELECT * FROM puzzle WHERE num = :num")
    suspend fun getPuzzle(num: Int): Puzzle

    /**
     * A page of at most 12 puzzles in num order: start 13 gives 13 to 24; near the last puzzle
     * fewer come back.
     */
    @Query("SELECT * FROM puzzle WHERE num >= :start ORDER BY num LIMIT 12")
    suspend fun getPuzzles(start: Int): List<Puzzle>

    @Query("SELECT count(*) FROM puzzle")
    suspend fun countPuzzles(): Int
}
