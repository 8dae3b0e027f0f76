package com.belnodex.connectword.asset.crypt

// Shifts every character down by one code point.
fun String.decrementChars(): String =
    toCharArray().map { it.dec() }.joinToString(separator = "")
