/*
 * Koin modules: each single is built on first request and then shared, the view model is created
 * per owner, and every get() is filled by type from whichever loaded module defines it.
 */
package com.belnodex.connectword.di

import com.belnodex.connectword.asset.AssetManager
import com.belnodex.connectword.data.DataUtil
import com.belnodex.connectword.data.UserManager
import com.belnodex.connectword.sound.SoundManger
import com.belnodex.connectword.ui.levels.LevelsViewModel
import com.belnodex.connectword.ui.splash.Feeder
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val dataModule = module {
    single { DataUtil.createSharedPreferences(androidContext()) }
    single { DataUtil.createDatabase(androidContext()) }
    single { UserManager(androidContext(), get(), get()) }
}

val utilModule = module {
    single { AssetManager(androidContext()) }
    single { SoundManger(androidContext(), get()) }
    // All five dependencies are resolved by type, so each needs a definition in some loaded
    // module.
    single { Feeder(androidContext(), get(), get(), get(), get(), get()) }
}

val uiModule = module {
    viewModel { LevelsViewModel(androidContext(), get(), get(), get()) }
}
