// Stand-in for com.google.android.ump.ConsentInformation (Google User Messaging Platform, not served):
// the update finds nothing to ask, and ads may be requested.
package com.google.android.ump

import android.app.Activity

class ConsentInformation internal constructor() {

    /**
     * Always true here; the library needs consent obtained or not required.
     */
    fun canRequestAds(): Boolean = true

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener,
    ) {
        onSuccess.onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(error: FormError)
    }
}
