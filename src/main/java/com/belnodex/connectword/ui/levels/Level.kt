/*
 * Plain data holder pairing a level number with a star count and an open flag.
 */
package com.belnodex.connectword.ui.levels

data class Level(var num: Int, var stars: Int, var isOpen: Boolean)
