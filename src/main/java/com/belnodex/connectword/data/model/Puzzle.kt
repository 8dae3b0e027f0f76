/*
 * Room row for one puzzle, keyed by num, with grid size, text fields, optional state and stars.
 */
package com.belnodex.connectword.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Puzzle(
    @PrimaryKey var num: Int,
    var rows: Int,
    var cols: Int,
    var letters: String,
    var answers: String,
    var state: String? = null,
    var stars: Int = 0
)
