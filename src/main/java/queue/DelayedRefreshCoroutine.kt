/*
 * Adds one media item to a playlist, then on the main thread shows a one-song confirmation and
 * runs the callback.
 */
package queue

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.ui.queue.QueueActivity

suspend fun delayedRefreshCoroutine(mediaId: Long?, activity: QueueActivity, playlistId: Long, cb: () -> Unit) {
    // A null id skips everything, including the callback.
    if (mediaId == null) return
    activity.viewModel.addToPlaylist(playlistId, mediaId)
    withContext(Dispatchers.Main) {
        activity.showToast(
            activity.getString(
                R.string.songs_added_to_playlist,
                1
            )
        )
        cb()
    }
}
