/*
 * Intent helpers. The store and page openers try an app URI first and fall back to a web link
 * through openLink, which only prints the error when nothing can open it. Sharing goes through the
 * system chooser, and isOnline checks connectivity.
 */
package com.belnodex.connectword.ui.dialog

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import com.belnodex.connectword.R

object DialogsHelper {

    fun openAppOnMarket(activity: Activity) = openAppOnMarketFromPackage(activity, activity.packageName)

    /**
     * Opens the store app on the package's page, or the store's web page without a store app.
     */
    fun openAppOnMarketFromPackage(activity: Activity, appPackage: String) {
        try {
            // Throws ActivityNotFoundException when no app handles the store URI, and the catch
            // turns that into the web fallback.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackage")))
        } catch (e: ActivityNotFoundException) {
            openLink(activity, webStoreLink(appPackage))
        }
    }

    @Suppress("DEPRECATION")
    fun isOnline(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // False when there is no active network at all: the null-safe call then yields null, and
        // null is not true.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }

    /**
     * Lets the player share the game's store link through an app of their choice.
     */
    fun shareAppOnFacebook(activity: Activity) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
            putExtra(Intent.EXTRA_TEXT, webStoreLink(activity.packageName))
        }
        // The shared text is the web store link, so recipients can open it without a store app.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.store_share)))
    }

    /**
     * Opens the page in the Facebook app by its id, or its URL in a browser without the app.
     */
    fun openFacebookPage(activity: Activity, fbUrl: String, fbId: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/$fbId")))
        } catch (e: ActivityNotFoundException) {
            openLink(activity, fbUrl)
        }
    }

    fun openLink(activity: Activity, link: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: ActivityNotFoundException) {
            // When nothing can open the link, the error is printed and the call returns normally.
            e.printStackTrace()
        }
    }

    private fun webStoreLink(appPackage: String) = "https://play.google.com/store/apps/details?id=$appPackage"
}
