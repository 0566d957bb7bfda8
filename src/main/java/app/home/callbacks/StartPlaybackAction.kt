/*
 * When invoked, it marks the activity resumed, notifies all roots, and after one second posts
 * HomeDelayedAction of kind 3 on the main looper. Both arguments are ignored.
 */
package app.home.callbacks

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.media.MediaType as MediaCategory
import nt.test.musicplayerx.ui.home.HomeActivity

class StartPlaybackAction (
    private val activity: HomeActivity,
    private val category: MediaCategory,
    private val forceReload: Boolean
) : (Int, Bundle?) -> Unit {

    override fun invoke(p1: Int, p2: Bundle?) {
        activity.isResumed2 = true
        // Audio passes forceReload through, while every other category always forces a reload.
        if (category == MediaCategory.AUDIO) {
            activity.viewModel.notifyAllRoots(true,forceReload)
        }else {
            activity.viewModel.notifyAllRoots(true,true)
        }
        Handler(Looper.getMainLooper()).postDelayed(HomeDelayedAction(activity, 3), 1000)
    }

}
