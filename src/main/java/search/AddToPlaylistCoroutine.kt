/*
 * Adds an item to a playlist through the view model, then on the main thread shows a toast naming
 * it and runs the callback.
 */
package search

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.ui.search.audio.SearchActivity

suspend fun addToPlaylistCoroutine(
    position: Long?,
    activity: SearchActivity,
    sourceId: Long,
    name: String,
    callback: () -> Unit
) {
    // With a null position nothing is added, no toast appears and the callback never runs.
    if (position == null) return
    activity.viewModel.addToPlaylist(sourceId, position)
    withContext(Dispatchers.Main) {
        val msg = activity.getString(R.string.song_added_to_playlist_name, name)
        activity.showToast(msg)
        callback.invoke()
    }
}
