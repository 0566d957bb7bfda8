package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.data.Media
import ui.media.FileActionLambda
import ui.media.AllVideosFragment

/**
 * Stores the new title of a video renamed from the all-videos list, then tells the service.
 */
class RenameVideoCoroutine(val media: Media, val title: String, val fragment: AllVideosFragment) {

    suspend fun run() {
        val renamed = media.copy(title = title)
        if (fragment.getViewModel().updateVideo(renamed.toVideoItem()) > 0) {
            withContext(Dispatchers.Main) {
                fragment.getViewModel().onVideoRenamed(FileActionLambda(fragment, 5))
            }
        }
    }
}
