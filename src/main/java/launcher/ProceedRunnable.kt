/*
 * Chooses and starts the launcher's next activity at most once per successful run and then
 * finishes the launcher. When called too early, it parks itself on the activity as proceedOnResume
 * and returns without navigating.
 */
package launcher

import android.content.Intent
import androidx.lifecycle.Lifecycle
import app.media.MediaType
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.home.HomeActivity
import nt.test.musicplayerx.ui.launcher.LauncherActivity
import nt.test.musicplayerx.ui.player.audio.audioPlayer.NowPlayingActivity

/**
 * Leaves the launcher for the next screen: the video player for an opened video, the now-playing
 * screen for an opened song, else the home screen. While the launcher is not resumed the hand-off
 * waits for onPostResume, which runs it again.
 */
class ProceedRunnable(
    private val grantedOnce: Boolean,
    private val context: LauncherActivity,
    private val fromNotification: Boolean,
    private val fromPlayback: MediaType,
    private val videoList: ArrayList<Media>?
) : Runnable {

    override fun run() {
        // A launcher that is already closing starts nothing.
        if (context.isFinishing) return
        if (!context.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            context.shouldProceedOnResume = true
            // onPostResume runs this hand-on again, so an opened video keeps its arguments.
            context.proceedOnResume = this
            return
        }
        // Cleared here because this run performs the hand-off itself.
        context.shouldProceedOnResume = false
        // Precedence: a video with a non-empty list wins. A null or empty list falls through to
        // the pending-song check and then to home. The video branch passes the media ids and 0 to
        // c_2.K0.
        if (fromPlayback == MediaType.VIDEO && !videoList.isNullOrEmpty()) {
            com.bumptech.glide.c_2.K0(context, ArrayList(videoList.map { it.mediaId }), 0)
        } else if (LauncherActivity.pendingMedia != null) {
            val intent = Intent(context, NowPlayingActivity::class.java)
            if (fromNotification) intent.putExtra("fromNotification", true)
            context.startActivity(intent)
        } else {
            val intent = Intent(context, HomeActivity::class.java)
            intent.putExtra("grantedOnce", grantedOnce)
            context.startActivity(intent)
        }
        // Every navigating branch ends here, so the launcher is removed from the back stack behind
        // the new screen.
        context.finish()
    }
}
