/*
 * Wraps the User Messaging Platform consent flow for an activity. resolveUserConsent suspends
 * while consent info is refreshed, shows a consent form only if one is required, then resumes with
 * whether ads may be requested. Errors are logged, never thrown. showPrivacyOptionsForm lets the
 * user revise consent later.
 */
package me.dranovio.akads

import android.app.Activity
import android.util.Log
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object GDPR {
    private const val TAG = "GDPR"

    /**
     * Resolve user GDPR Consent, return `true` if ads can be requested.
     */
    suspend fun resolveUserConsent(activity: Activity): Boolean = suspendCoroutine { continuation ->
        val consentRequestParameters = ConsentRequestParameters.Builder().build()
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        consentInformation.requestConsentInfoUpdate(activity, consentRequestParameters,
            ConsentInformation.OnConsentInfoUpdateSuccessListener {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { loadAndShowError ->
                    if (loadAndShowError != null) {
                        // Consent gathering failed.
                        Log.w(TAG, String.format("%s: %s",
                            loadAndShowError.errorCode,
                            loadAndShowError.message))
                    }
                    // Reached whether the form succeeded or failed, so the caller always gets an
                    // answer instead of staying suspended.
                    continuation.resume(consentInformation.canRequestAds())
                }
            }, ConsentInformation.OnConsentInfoUpdateFailureListener { requestConsentError ->
                Log.w(TAG, String.format("%s: %s",
                    requestConsentError.errorCode,
                    requestConsentError.message))

                // A failed update still resumes, using whatever consent state is currently stored.
                continuation.resume(consentInformation.canRequestAds())
            })
    }

    /**
     * Shows the privacy options form so the user can change their consent selection.
     */
    fun showPrivacyOptionsForm(activity: Activity) {
        // The completion result, including any error, is ignored.
        UserMessagingPlatform.showPrivacyOptionsForm(activity) {
        }
    }
}
