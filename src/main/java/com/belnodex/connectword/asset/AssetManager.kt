/*
 * Reads the bundled puzzles.json asset into one string off the main thread.
 */
package com.belnodex.connectword.asset

import android.content.Context
import com.google.common.io.CharStreams
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.text.Charsets

class AssetManager(appContext: Context) {
    private val assets = appContext.assets

    suspend fun openPuzzlesFile(): String = withContext(Dispatchers.IO) {
        // Decoded as UTF-8; use closes the reader and asset stream even when reading throws.
        InputStreamReader(assets.open("puzzles.json"), Charsets.UTF_8).use { CharStreams.toString(it) }
    }
}
