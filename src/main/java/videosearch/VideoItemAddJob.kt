/*
 * Suspend job that hands a media item and its video item to recordRecentVideo, with a kind 12
 * callback that shows the rename toast.
 */
package videosearch

import model.VideoItem
import kotlinx.coroutines.CoroutineScope
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.search.video.AcVideoSearch

class VideoItemAddJob(private val search: AcVideoSearch, private val media: Media, private val videoItem: VideoItem) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        this.search.viewModel.recordRecentVideo(
            this.media, this.videoItem, VideoSearchAction(this.search, 12)
        )
    }
}
