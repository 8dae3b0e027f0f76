/*
 * Keeps the player's level, coins, launch count, last launch time and a set of seen strings in
 * SharedPreferences, and reads the level count from the puzzle table in the Room database.
 * initialize must run before incLevel: until then the level cap is zero, so the level cannot rise.
 */
package com.belnodex.connectword.data

import android.content.Context
import android.content.SharedPreferences
import com.belnodex.connectword.data.local.Database
import com.belnodex.connectword.data.local.SharedPreferencesDelegate
import java.lang.System.currentTimeMillis
import java.util.LinkedHashSet

class UserManager(
    private val appContext: Context,
    private val db: Database,
    private val prefs: SharedPreferences,
) {
    suspend fun initialize() {
        countOfLevels = db.puzzleDao().countPuzzles()
    }

    private var countOfLevels: Int = 0

    private var _level: Int by SharedPreferencesDelegate(prefs, "_level", 1)
    val level: Int get() = _level

    fun incLevel() {
        // Caps the level at the puzzle count, e.g. with 40 puzzles a player on level 40 stays on
        // 40.
        if (level < countOfLevels) _level += 1
    }

    private var _coins: Int by SharedPreferencesDelegate(prefs, "_coins", 50)
    val coins: Int get() = _coins

    fun addAmountToCoins(amount: Int) {
        _coins += amount
    }

    private var _openCounter: Int by SharedPreferencesDelegate(prefs, "_openCounter", 0)
    val openCounter: Int get() = _openCounter

    private var _lastOpenTime: Long by SharedPreferencesDelegate(prefs, "_lastOpen", currentTimeMillis())

    fun markOpening() {
        _openCounter += 1
        // The counter stops at 999 instead of growing further.
        if (_openCounter > 999) {
            _openCounter = 999
        }
        _lastOpenTime = currentTimeMillis()
    }

    /**
     * Evaluated once when the object is built, so a later markOpening does not change it.
     */
    val isNewDay = (currentTimeMillis() - _lastOpenTime) > DAY_TO_MILLI_SEC

    // Copied, since the set returned by SharedPreferences must not be modified in place.
    private var _seenThings: MutableSet<String>? = prefs.getStringSet("_seen", LinkedHashSet())?.let { LinkedHashSet(it) }
    /**
     * Returns false when the stored set was null.
     */
    fun alreadySeen(thing: String) = _seenThings?.contains(thing) ?: false
    fun addAsSeen(linkOrPackageOrAny: String) {
        _seenThings?.add(linkOrPackageOrAny)
        prefs.edit().putStringSet("_seen", _seenThings).apply()
    }


    companion object {
        private const val DAY_TO_MILLI_SEC = 24L * 60 * 60 * 1000
    }
}
