package com.belnodex.connectword.core

// Logging is a no-op.
fun Any.log(message: String) {}
/**
 * Evaluates to Unit for any receiver, null included, and ignores the receiver.
 */
val Any?.safe: Unit get() = Unit
