/*
 * Adds one media item to the given playlist, then shows the songs-added message on the main thread
 * with its count fixed at 1.
 */
package queue

import app.playlist2.Playlist2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.ui.queue.QueueActivity

suspend fun delayedPlayCoroutine(activity: QueueActivity, playlist: Playlist2, mediaId: Long) {
    activity.viewModel.addToPlaylist(playlist.id, mediaId)
    withContext(Dispatchers.Main) {
        val message = activity.getString(
            R.string.songs_added_to_playlist,
            1
        )
        activity.showToast(message)
    }
}
