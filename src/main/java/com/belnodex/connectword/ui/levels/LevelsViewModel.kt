/*
 * Turns stored puzzles for one set into Level items, each open or locked by the user's current
 * level, and publishes them through LiveData.
 */
package com.belnodex.connectword.ui.levels

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belnodex.connectword.data.UserManager
import com.belnodex.connectword.data.local.Database
import com.belnodex.connectword.ui.base.BaseViewModel
import kotlinx.coroutines.launch

class LevelsViewModel(
    private val appContext: Context,
    private val db: Database,
    private val user: UserManager,
    private val sharedPreferences: SharedPreferences
) : BaseViewModel() {


    private val _levels = MutableLiveData<List<Level>>()
    val levels: LiveData<List<Level>>
        get() = _levels

    fun loadLevels(set: Int) = viewModelScope.launch {
        // Each set holds 12 puzzles; this is the number of its first one
        val first = ((set - 1) * 12) + 1
        val levels = db.puzzleDao().getPuzzles(first).map {
            // Open when the number is at most user.level; with user.level 14, puzzles 13 and 14
            // are open and 15 is locked.
            Level(num = it.num, stars = it.stars, isOpen = it.num <= user.level)
        }
        _levels.postValue(levels)
    }


}
