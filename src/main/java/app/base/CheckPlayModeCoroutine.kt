/*
 * Reads the queue and, unless the playback mode is 6, 3 or 2, passes the first queued song to
 * updateMediaInBackground on the main thread.
 */
package app.base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun checkPlayMode(owner: PlayerViewModel) {
    val songs = owner.repo.getQueueSongs()
    // An empty queue leaves playback untouched.
    if (songs.isNotEmpty()) {
        val currentPlayMode = owner.playbackState.mode
        if (currentPlayMode != 6 && currentPlayMode != 3 && currentPlayMode != 2) {
            val newPlayingSong = songs[0]
            withContext(Dispatchers.Main) {
                owner.updateMediaInBackground(newPlayingSong)
            }
        }
    }
}
