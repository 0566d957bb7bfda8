// Stand-in for com.vungle.ads.g3_2, the shrunk name of Vungle/Liftoff's VunglePrivacySettings (SDK not
// served): the consent setters only keep the values.
package com.vungle.ads

object g3_2 {
    @JvmStatic var gdprConsent: Boolean? = null
        private set
    @JvmStatic var gdprMessageVersion: String? = null
        private set
    @JvmStatic var ccpaStatus: Boolean? = null
        private set

    @JvmStatic
    fun setGDPRStatus(optIn: Boolean, messageVersion: String?) { gdprConsent = optIn; gdprMessageVersion = messageVersion }

    @JvmStatic
    fun setCCPAStatus(optIn: Boolean) { ccpaStatus = optIn }
}
