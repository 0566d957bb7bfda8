/*
 * Saves a retitled copy of a media item as a video record. Only when the insert returns a positive
 * value does it switch to the main dispatcher and show the renamed message.
 */
package app.recent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media

class InsertVideoCoroutine(val media: Media, val title: String, val owner: RecentVideosFragment) {
    suspend fun run() {
        val renamed = media.copy(title = title)
        if (owner.viewModel.insertVideo(renamed.toVideoItem()) > 0) {
            withContext(Dispatchers.Main) {
                owner.showMessage(owner.mContext.getString(R.string.video_renamed))
            }
        }
    }
}
