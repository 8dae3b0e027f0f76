/*
 * Writes debug log lines under one fixed tag per topic; a null text is logged as an empty string.
 */
package com.belnodex.connectword

import android.util.Log

import com.belnodex.connectword.core.safe

object L {

    fun ads(text : String?){
        Log.d("AD_LOG",text?:"").safe
    }

    fun firebase(text : String?){
        Log.d("FIREBASE_LOG",text?:"").safe
    }

    fun text(text : String?){
        Log.d("AY_LOG 00>",text?:"").safe
    }
}
