/*
 * Wraps an activity and an index as a no-argument function. Index 0 returns the ActivityHelper
 * object itself, and any other index runs one action on the activity, returning Unit.
 */
package app.base

import helper.ActivityHelper
import musicplayer.mp3player.musicapps.music.audioplayer.R
import app.media.AppUtils

class ActionLambda(
    val activity: BaseMediaActivity,
    val index: Int
) : () -> Any {

    override fun invoke(): Any = when (index) {
        0 -> ActivityHelper
        else -> performAction()
    }

    fun performAction() {
        // Index 1 launches the permission request, 2 opens the privacy policy, 3 opens the terms,
        // and any other index shows the permission-required toast.
        when (index) {
            // Requests the activity's permissions; PermissionGrantedListener reacts once they are
            // granted.
            1 -> activity.permissionLauncher.launch(activity.requiredPermissions)
            2 -> AppUtils.openPrivacyPolicy(activity, null)
            3 -> AppUtils.openTermsAndConditions(activity)
            else -> AppUtils.showToastRes(R.string.permission_required, activity)
        }
    }
}
