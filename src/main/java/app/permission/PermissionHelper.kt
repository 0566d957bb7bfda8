/*
 * Forwards runtime permission requests to ActivityCompat. The answer arrives in the activity's
 * onRequestPermissionsResult with the same request code.
 */
package app.permission

import android.app.Activity
import androidx.core.app.ActivityCompat

/** The runtime permission request (ActivityCompat) under the name the videos tab's listener calls. */
object PermissionHelper {
    fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) =
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
}
