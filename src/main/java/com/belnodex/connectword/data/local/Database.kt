/*
 * Room database with a single Puzzle table at schema version 1, reached through puzzleDao.
 */
package com.belnodex.connectword.data.local

import androidx.room.RoomDatabase
import com.belnodex.connectword.data.model.Puzzle

@androidx.room.Database(entities = [Puzzle::class], version = 1, exportSchema = false)
abstract class Database : RoomDatabase() {
    abstract fun puzzleDao(): PuzzleDao
}
