/*
 * Fills the store dialog with rows for earning coins, and adds each row only while prefs show its
 * reward as unclaimed. Sharing pays 20 once, on the first tap made online. The page row pays 25 on
 * the second online visit, and the remote-config install link pays 25 on the third online open. A
 * tap made offline still performs the action but changes no counter or flag.
 */
package com.belnodex.connectword.ui.dialog.store

import android.app.Activity
import android.content.SharedPreferences
import android.os.Bundle
import com.belnodex.connectword.R
import com.belnodex.connectword.data.UserManager
import com.belnodex.connectword.data.local.SharedPreferencesDelegate
import com.belnodex.connectword.ui.dialog.DialogsHelper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import me.dranovio.akads.util.OnRewardedListener

class CoinsDialog(private val activity: Activity,
		  private val user: UserManager,
                  private val onRewardedListener: OnRewardedListener,
                  private val prefs: SharedPreferences
) : StoreDialog(activity)
{
    private var visitFbCounter by SharedPreferencesDelegate(prefs, "_visitFb", 0)
    private var visitCpiCounter by SharedPreferencesDelegate(prefs, "_visitCpi", 0)
    private var rated by SharedPreferencesDelegate(prefs, "_rate", false)
    private var shared by SharedPreferencesDelegate(prefs, "_shareApp", false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!shared) {
            addButton(R.drawable.ic_store_share, R.string.store_share, 20) {
                DialogsHelper.shareAppOnFacebook(activity)
                if (!shared) {
                    if (DialogsHelper.isOnline(activity)) {
                        onRewardedListener.onRewarded(20)
                        shared = true
                    }
                }
                dismiss()
            }
        }
        // visitFbCounter goes from 0 to 1 on the first online visit, and from 1 to 2 with the
        // reward on the second. After that, this row is no longer added when the dialog is created
        // again.
        if (visitFbCounter < 2) {
            addButton(R.drawable.ic_store_facebook, R.string.store_facebook, 25) {
                val fbUrl = activity.getString(R.string.facebook_page_url)
                val fbId = activity.getString(R.string.facebook_page_id)
                DialogsHelper.openFacebookPage(activity, fbUrl, fbId)
                if (DialogsHelper.isOnline(activity)) {
                    visitFbCounter += 1
                    if (visitFbCounter == 2)
                        onRewardedListener.onRewarded(25)
                }
            }
        }
    val fireRemote = FirebaseRemoteConfig.getInstance()
    val cpiLink = fireRemote.getString("ad_cpi_link")
    val alreadySeen = user.alreadySeen(cpiLink)
    // If user.alreadySeen reports the current link as not seen, the count restarts at 0, so that
    // link gets its own three visits.
    if (!alreadySeen) {
        visitCpiCounter = 0
    }
    if (cpiLink.isNotEmpty() && visitCpiCounter < 3) {
        addButton(R.drawable.ic_store_install, R.string.store_install, 25) {
            DialogsHelper.openLink(activity, cpiLink)
            if (DialogsHelper.isOnline(activity)) {
                visitCpiCounter += 1
                // The first online open records the link, so later dialogs keep the counter
                // instead of resetting it.
                if (visitCpiCounter == 1)
                    user.addAsSeen(cpiLink)
                if (visitCpiCounter == 3)
                    onRewardedListener.onRewarded(25)
            }
        }
    }
    }
}
