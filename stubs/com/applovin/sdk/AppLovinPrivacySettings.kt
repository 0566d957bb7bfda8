// Stand-in for com.applovin.sdk.AppLovinPrivacySettings (AppLovin SDK, not served): the consent
// setters only keep the values.
package com.applovin.sdk

import android.content.Context

object AppLovinPrivacySettings {
    @JvmStatic var hasUserConsent: Boolean = false
        private set
    @JvmStatic var doNotSell: Boolean = false
        private set

    @JvmStatic
    fun setHasUserConsent(consent: Boolean, context: Context) { hasUserConsent = consent }

    @JvmStatic
    fun setDoNotSell(doNotSell: Boolean, context: Context) { this.doNotSell = doNotSell }
}
