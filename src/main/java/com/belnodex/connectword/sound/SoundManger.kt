/*
 * Loads a fixed set of raw sound effects into a SoundPool, each under a string key, and plays them
 * by key while the stored sound setting is on. loadSFX must run before playSound can find any id,
 * and keys that were never loaded are ignored without error. The on/off flag is persisted through
 * a SharedPreferences delegate under "_sound" and defaults to true.
 */
package com.belnodex.connectword.sound

import android.content.Context
import android.content.SharedPreferences
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build

import com.belnodex.connectword.R
import com.belnodex.connectword.data.local.SharedPreferencesDelegate
import com.belnodex.connectword.util.CommonsUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SoundManger(
    private val appContext: Context,
    private val sharedPreferences: SharedPreferences
) {
    private var _soundState by SharedPreferencesDelegate(sharedPreferences, "_sound", true)
    val isSoundOn: Boolean
        get() = _soundState
    private val soundIds: MutableMap<String, Int> = LinkedHashMap()
    /**
     * API 21 and later use the builder, while older devices use the constructor on the music
     * stream; both allow 10 streams at once.
     */
    private val soundPool: SoundPool =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            SoundPool.Builder().setMaxStreams(10).build()
        else SoundPool(10, AudioManager.STREAM_MUSIC, 1)

    suspend fun loadSFX() {
        withContext(Dispatchers.IO) {
            // Each load call returns a sound id, which is stored under its key for playSound.
            soundIds["sIntro"] = soundPool.load(appContext, R.raw.intro, 1)
            soundIds["sClick"] = soundPool.load(appContext, R.raw.click, 1)
            soundIds["sBack"] = soundPool.load(appContext, R.raw.back, 1)
            soundIds["sError"] = soundPool.load(appContext, R.raw.error, 1)
            soundIds["sStart"] = soundPool.load(appContext, R.raw.start, 1)
            soundIds["sFailed"] = soundPool.load(appContext, R.raw.failed, 1)
            soundIds["sHint"] = soundPool.load(appContext, R.raw.hint, 1)
            soundIds["sSolve"] = soundPool.load(appContext, R.raw.solve, 1)
            soundIds["sWin"] = soundPool.load(appContext, R.raw.win, 1)
            soundIds["sCoin"] = soundPool.load(appContext, R.raw.coin, 1)
            soundIds["sStar"] = soundPool.load(appContext, R.raw.star, 1)
        }
    }

    fun setState(state: Boolean) {
        _soundState = state
    }

    fun playSound(key: String) {
        // When sound is muted, the method returns before any lookup or playback.
        if (!_soundState) return
        val soundId = soundIds[key]
        if (soundId != null) {
            // play() returns 0 on failure; retry a few times with a short pause
            for (i in 5 downTo 0) {
                // Plays at full left and right volume with priority 1, no looping and normal rate.
                if (soundPool.play(soundId, 1f, 1f, 1, 0, 1f) != 0)
                    break

                if (i > 0) CommonsUtil.sleep(50L)
            }
        }
    }
}
