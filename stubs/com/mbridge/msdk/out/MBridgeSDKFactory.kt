// Stand-in for com.mbridge.msdk.out.MBridgeSDKFactory (Mintegral SDK, not served).
package com.mbridge.msdk.out

import com.mbridge.msdk.MBridgeSDK

object MBridgeSDKFactory {
    private val sdk = MBridgeSDK()

    @JvmStatic
    fun getMBridgeSDK(): MBridgeSDK = sdk
}
