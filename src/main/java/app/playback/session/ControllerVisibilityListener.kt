/*
 * Mirrors the player controller's visibility onto the activity's overlay view, so the overlay
 * shows and hides with the playback controls.
 */
package app.playback.session

import com.google.android.exoplayer2.ui.PlayerControlView
import nt.test.musicplayerx.ui.player.video.videoPlayer.VideoPlayerActivity

internal class ControllerVisibilityListener(val activity: VideoPlayerActivity) :
    PlayerControlView.VisibilityListener {
    override fun onVisibilityChange(visibility: Int) {
        // The visibility constant is passed through unchanged.
        activity.binding.controllerOverlay.visibility = visibility
    }

}
