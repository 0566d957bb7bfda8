/*
 * Records the played folder video among recent videos through the activity's view model, passing a
 * VideoDetailsAction with code 11.
 */
package folderdetails

import model.VideoItem
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.details.video.FolderDetailsActivity

suspend fun folderVideoPlayer(
    activity: FolderDetailsActivity,
    media: Media,
    videoItem: VideoItem
) {
    activity.viewModel.recordRecentVideo(
        media,
        videoItem,
        VideoDetailsAction(activity, 11)
    )
}
