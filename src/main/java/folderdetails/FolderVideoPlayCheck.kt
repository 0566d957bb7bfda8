package folderdetails

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.details.video.FolderDetailsActivity

/**
 * Runs the view model count off the main thread and switches to Main only when the count is
 * positive.
 */
suspend fun folderVideoPlayCheck(
    media: Media,
    bucketId: String,
    activity: FolderDetailsActivity
) {
    // copy replaces only the title, so the passed media keeps its own value.
    val folderMedia = media.copy(title = bucketId)
    val videoItem = folderMedia.toVideoItem()
    val count = activity.viewModel.updateVideo(videoItem)
    if (count > 0) {
        withContext(Dispatchers.Main) {
            activity.viewModel.onVideoRenamed(VideoDetailsAction(activity, 10))
        }
    }
}
