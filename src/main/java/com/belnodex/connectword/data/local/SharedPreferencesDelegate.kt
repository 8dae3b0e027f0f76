/*
 * Property delegate for one preference key that picks the typed getter by the runtime type of the
 * default and the typed putter by the runtime type of the written value.
 */
package com.belnodex.connectword.data.local

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in [prefs] under [key]: Int, Long or Boolean, the type of [default].
 */
class SharedPreferencesDelegate<T>(
    private val prefs: SharedPreferences,
    private val key: String,
    private val default: T
) : ReadWriteProperty<Any?, T> {

    /**
     * A null default falls to the else branch and throws, even when the key is already stored.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = when (default) {
        is Int -> prefs.getInt(key, default)
        is Long -> prefs.getLong(key, default)
        is Boolean -> prefs.getBoolean(key, default)
        else -> throw IllegalArgumentException("Unsupported type of $key")
    } as T

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val editor = prefs.edit()
        when (value) {
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> throw IllegalArgumentException("Unsupported type of $key")
        }
        // apply changes the in-memory values at once and writes them to disk in the background.
        editor.apply()
    }
}
