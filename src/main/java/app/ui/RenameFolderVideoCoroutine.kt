/*
 * Runs a rename in two steps: a database update of a copied Media, then a main-thread notice to
 * the view model.
 */
package app.ui

import folderdetails.VideoDetailsAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.details.video.FolderDetailsActivity

/**
 * Stores the new title of a video renamed from a folder's video list, then tells the service.
 */
class RenameFolderVideoCoroutine(val media: Media, val title: String, val activity: FolderDetailsActivity) {

    suspend fun run() {
        // copy leaves media unchanged; only the new copy carries the title.
        val renamed = media.copy(title = title)
        // A result of 0, for example when no row matches, skips the notice.
        if (activity.viewModel.updateVideo(renamed.toVideoItem()) > 0) {
            // The view model is notified on Main, after the database step has finished.
            withContext(Dispatchers.Main) {
                activity.viewModel.onVideoRenamed(VideoDetailsAction(activity, 10))
            }
        }
    }
}
