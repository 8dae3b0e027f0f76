package me.dranovio.akads.core

/**
 * Shows App Open ads
 */
interface OpenAdShower {
    /**
     * Show App Open Ad
     */
    fun show()
}
