/*
 * Adds a vertical scroll delta to the video brightness, clamps the result to 0.01 through 1.0 and
 * then calls updateBrightness(true); for example, 0.95 plus 0.1 becomes 1.0.
 */
package app.playback.session

import nt.test.musicplayerx.ui.player.video.videoPlayer.VideoPlayerActivity

class VolumeChangeListener(val activity: VideoPlayerActivity) {

    fun onVerticalScroll(bEvent: VerticalScrollEvent) {
        val videoPlayerViewModel = activity.viewModel
        var videoBrightness = activity.viewModel.getVideoBrightness() + bEvent.delta
        if (videoBrightness < 0.01f) {
            videoBrightness = 0.01f
        } else if (videoBrightness > 1.0f) {
            videoBrightness = 1.0f
        }
        videoPlayerViewModel.setVideoBrightness(videoBrightness)
        activity.updateBrightness(true)
    }
}
