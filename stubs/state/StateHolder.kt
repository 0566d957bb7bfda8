// Stand-in for the IAB Open Measurement SDK's device-state holder (the SDK ships inside ad SDKs,
// not served): the UiModeManager it reads the device type from, null until one is set.
package state

import android.app.UiModeManager

object StateHolder {
    @JvmField
    var uiModeManager: UiModeManager? = null
}
