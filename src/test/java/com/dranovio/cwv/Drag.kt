/*
 * Turns a word into one touch gesture on ConnectWordView: down on the first letter, a move for
 * each later letter, and up on the last.
 */
package com.dranovio.cwv

import android.os.SystemClock
import android.view.MotionEvent

/** Drags a finger across the wheel's letters that spell [word], then lifts it. */
fun ConnectWordView.drag(word: String) {
    val path = mutableListOf<Letter>()
    // Repeated letters take distinct wheel letters. A letter the wheel lacks throws
    // NoSuchElementException here, and an empty word throws it at path.last().
    for (ch in word.uppercase()) path += letters.first { it.text == ch.toString() && it !in path }
    val time = SystemClock.uptimeMillis()
    path.forEachIndexed { i, letter ->
        val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
        dispatchTouchEvent(MotionEvent.obtain(time, time, action, letter.cx.toFloat(), letter.cy.toFloat(), 0))
    }
    val last = path.last()
    dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, last.cx.toFloat(), last.cy.toFloat(), 0))
}
