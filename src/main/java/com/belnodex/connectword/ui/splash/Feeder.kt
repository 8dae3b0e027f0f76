/*
 * Prepares app data at launch. When the installed version code is higher than the one saved in
 * shared preferences, puzzles parsed from a JSON asset are inserted into the database, and then
 * sound effects and the user manager are loaded. One try wraps all three steps, so a failure in
 * any of them skips the rest and returns false instead of throwing.
 */
package com.belnodex.connectword.ui.splash

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.pm.PackageInfoCompat
import com.belnodex.connectword.asset.AssetManager
import com.belnodex.connectword.data.UserManager
import com.belnodex.connectword.data.local.Database
import com.belnodex.connectword.data.local.SharedPreferencesDelegate
import com.belnodex.connectword.data.model.Puzzle
import com.belnodex.connectword.sound.SoundManger
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class Feeder(
    private val appContext: Context,
    private val sharedPreferences: SharedPreferences,
    private val db: Database,
    private val assetManager: AssetManager,
    private val userManager: UserManager,
    private val soundManger: SoundManger,
) {

    suspend fun startFeeding(): Boolean {
        return try {
            checkVersionAndFillLocalDataBase()
            soundManger.loadSFX()
            userManager.initialize()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    // Refills the puzzle table from assets whenever the installed app version is newer than the stored one
    private suspend fun checkVersionAndFillLocalDataBase() = withContext(Dispatchers.IO) {
        // Reads and writes go through shared preferences. With no saved value it is 0, so a fresh
        // install with version code 12 compares 0 < 12 and imports.
        var prefAppVersion by SharedPreferencesDelegate(
            sharedPreferences,
            "_appVersion",
            0L
        )

        val appVersionCurrent = PackageInfoCompat.getLongVersionCode(
            appContext.packageManager.getPackageInfo(appContext.packageName , 0)
        )

        if (prefAppVersion < appVersionCurrent)
        {
            val textJson =  assetManager.openPuzzlesFile()
            val puzzles =  Gson().fromJson(textJson , Array<Puzzle>::class.java)
            db.puzzleDao().insert(*puzzles)
            // The version is saved only after the insert returns, so a failed import is tried
            // again on the next launch; once 12 is stored, 12 < 12 is false and the import is
            // skipped.
            prefAppVersion = appVersionCurrent
        }
    }
}
