/*
 * Shared compile-time constants for a video error message and a fixed reward amount.
 */
package me.dranovio.akads

object Constants {
    const val VIDEO_ERROR = "..."

    const val REWARD_AMOUNT = 5
}
