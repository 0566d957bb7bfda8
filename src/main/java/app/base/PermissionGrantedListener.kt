/*
 * An activity-result callback that continues the activity's setup when the permission request
 * returns.
 */
package app.base

import androidx.activity.result.ActivityResultCallback

/**
 * Result of the media/notification permission request of the permission dialog.
 */
class PermissionGrantedListener(private val activity: BaseMediaActivity) :
    ActivityResultCallback<Map<String, Boolean>> {

    override fun onActivityResult(result: Map<String, Boolean>) {
        // The per-permission map is ignored and the activity's own check decides. After a partial
        // grant, onPermissionsGranted is not called.
        if (activity.hasAllPermissions()) activity.onPermissionsGranted()
    }
}
