/* Stand-in for Google User Messaging Platform consent, which no registry here serves: no consent form is required and ads may be requested. */
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
