package com.belnodex.connectword.data

import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import com.belnodex.connectword.R
import com.belnodex.connectword.data.local.Database

/**
 * A static class responsible for creating the application data objects.
 */
object DataUtil {
    /**
     * Creates new [SharedPreferences] for storing key-value data.
     * @property appContext - The Application Context.
     * @return A [SharedPreferences] instance.
     */
    fun createSharedPreferences(appContext: Context): SharedPreferences =
        appContext.getSharedPreferences(appContext.getString(R.string.app_name), Context.MODE_PRIVATE)

    /**
     * Creates a [Room] database for storing structured data.
     * @property appContext - The Application Context.
     * @return A [Database] instance.
     */
    fun createDatabase(appContext: Context): Database =
        Room.databaseBuilder(
            appContext,
            Database::class.java,
            appContext.getString(R.string.app_name),
        ).build()

}
