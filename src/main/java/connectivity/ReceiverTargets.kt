/*
 * Carries a network type to a listener: TelephonyCallbackImpl, usable only on API 31 and later,
 * turns each display-info change into a type and passes it through
 * TelephonyTarget.notifyNetworkType to the target it was built with. DeviceInfo.sdkInt holds the
 * running API level, read once when DeviceInfo is initialised.
 */
package connectivity

import android.os.Build
import android.telephony.TelephonyCallback
import android.telephony.TelephonyDisplayInfo
import androidx.annotation.RequiresApi

/**
 * The network-type observer merged into SystemBroadcastReceiver (kind 5): the device's API level,
 * the target told about each network type, and the API 31 display-info callback that refines a
 * mobile type.
 */
object DeviceInfo {
    @JvmField
    val sdkInt: Int = Build.VERSION.SDK_INT
}

interface TelephonyTarget {
    fun onNetworkType(type: Int)

    companion object {
        // A static route to target.onNetworkType, so the callback passes its value without calling
        // the target directly.
        fun notifyNetworkType(type: Int, target: TelephonyTarget) = target.onNetworkType(type)
    }
}

@RequiresApi(31)
class TelephonyCallbackImpl(private val target: TelephonyTarget) : TelephonyCallback(), TelephonyCallback.DisplayInfoListener {
    override fun onDisplayInfoChanged(displayInfo: TelephonyDisplayInfo) {
        // Override network types 3 and 4 (NR NSA) and 5 (NR advanced) report 5G (10); others keep 5.
        val override = displayInfo.overrideNetworkType
        TelephonyTarget.notifyNetworkType(if (override == 3 || override == 4 || override == 5) 10 else 5, target)
    }
}
