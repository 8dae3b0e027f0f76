/*
 * Starts Koin when the process creates the Application, registering the data, util and ui modules
 * that all later injection resolves against.
 */
package com.belnodex.connectword

import android.app.Application

import com.belnodex.connectword.di.dataModule
import com.belnodex.connectword.di.utilModule
import com.belnodex.connectword.di.uiModule

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        startKoin{


            androidLogger(Level.NONE)
            // The context is bound here so module definitions can ask Koin for it.
            androidContext(this@App)
            androidFileProperties()
            modules(listOf(dataModule, utilModule,uiModule))

        }

    }

}
