package me.dranovio.akads.core

import android.view.ViewGroup

/**
 * Helper class to easily show ads
 */
interface AdViewHelper {
    /**
     * Show Banner Ad
     */
    fun setupBanner(container: ViewGroup)
}
