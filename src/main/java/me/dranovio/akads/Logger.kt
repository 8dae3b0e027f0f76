/*
 * Writes debug-level lines to logcat under one fixed tag.
 */
package me.dranovio.akads

import android.util.Log

object Logger {
    private const val TAG = "AKADS"

    fun log(text: String) {
        Log.d(TAG, text)
    }
}
