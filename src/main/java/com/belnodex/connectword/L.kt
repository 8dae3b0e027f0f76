package com.belnodex.connectword

import android.util.Log

import com.belnodex.connectword.core.getSafe

object L {

    fun ads(text : String?){
        // Null text is logged as an empty string.
        Log.d("AD_LOG",text?:"").getSafe()
    }

    fun firebase(text : String?){
        Log.d("FIREBASE_LOG",text?:"").getSafe()
    }

    fun text(text : String?){
        Log.d("AY_LOG 00>",text?:"").getSafe()
    }
}
