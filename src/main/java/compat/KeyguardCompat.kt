/*
 * Dismisses the keyguard only where the platform supports it.
 */
package compat

import android.app.Activity
import android.app.KeyguardManager
import android.os.Build

object KeyguardCompat {
    /** Asks the system to dismiss the keyguard over [activity] (API 26+). */
    fun dismiss(keyguardManager: KeyguardManager, activity: Activity) {
        // Below API 26 nothing happens, and the null callback means the outcome is not reported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) keyguardManager.requestDismissKeyguard(activity, null)
    }
}
