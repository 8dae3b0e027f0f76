/*
 * Blocks the calling thread for ms milliseconds; an interrupt surfaces as InterruptedException.
 */
package com.belnodex.connectword.util

object CommonsUtil {
    fun sleep(ms: Long) {
        Thread.sleep(ms)
    }
}
