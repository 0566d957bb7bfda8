package videosearch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.search.video.AcVideoSearch

/**
 * Runs the title change on a copy, so the media held here keeps its old title.
 */
class SaveMediaAsVideoItemJob(private val media: Media, private val newTitle: String, private val search: AcVideoSearch) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val copiedMedia = this.media.copy(title = this.newTitle)
        // Refresh the UI on the main thread only if the stored item changed
        if(this.search.viewModel.updateVideo(copiedMedia.toVideoItem())>0) {
            withContext(Dispatchers.Main) {
                // The service reloads its videos and the toast (kind 11) follows.
                search.viewModel.onVideoRenamed(VideoSearchAction(search, 11))
            }
        }
    }
}
