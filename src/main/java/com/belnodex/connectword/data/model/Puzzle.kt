package com.belnodex.connectword.data.model

/**
 * state is null and stars zero unless set when the puzzle is built.
 */
data class Puzzle(
    var num: Int,
    var rows: Int,
    var cols: Int,
    var letters: String,
    var answers: String,
    var state: String? = null,
    var stars: Int = 0
)
