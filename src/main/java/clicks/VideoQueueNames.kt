/*
 * Handles a tapped queue row by updating the hosting video player's view model.
 */
package clicks

import app.playback.session.VideoQueueSheet
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.player.video.videoPlayer.VideoPlayerActivity

/** A tapped queue row becomes the current video and plays from the start; the sheet closes. */
fun VideoQueueSheet.onQueueItemClicked(media: Media, position: Int) {
    val viewModel = (requireActivity() as VideoPlayerActivity).viewModel
    viewModel.currentMedia = media
    viewModel.currentIndex = position
    viewModel.playCurrentMedia(autoPlay = true)
    // Allowing state loss keeps the dismissal from throwing when the activity's state has already
    // been saved.
    dismissAllowingStateLoss()
}
