// Stand-in for com.google.android.ump.ConsentForm (Google User Messaging Platform, not served): only
// its dismissed-listener type is used.
package com.google.android.ump

interface ConsentForm {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}
