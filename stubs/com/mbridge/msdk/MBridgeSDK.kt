// Stand-in for the Mintegral (MBridge) SDK object returned by MBridgeSDKFactory.getMBridgeSDK() (SDK
// not served): the consent setters only keep the values.
package com.mbridge.msdk

import android.content.Context

class MBridgeSDK internal constructor() {
    var consentStatus: Int = 0
        private set
    var doNotTrack: Boolean = false
        private set

    fun setConsentStatus(context: Context, status: Int) { consentStatus = status }

    fun setDoNotTrackStatus(doNotTrack: Boolean) { this.doNotTrack = doNotTrack }
}
