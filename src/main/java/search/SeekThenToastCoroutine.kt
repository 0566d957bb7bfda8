/*
 * Adds to the given playlist through the view model, passing the playlist id and delayMillis, then
 * shows a toast naming the playlist on the main thread.
 */
package search

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.ui.search.audio.SearchActivity
import app.playlist2.Playlist2

suspend fun seekThenToastCoroutine(
    activity: SearchActivity,
    playlist: Playlist2,
    delayMillis: Long
) {
    activity.viewModel.addToPlaylist(playlist.id, delayMillis)
    withContext(Dispatchers.Main) {
        val msg = activity.getString(R.string.song_added_to_playlist_name, playlist.name)
        activity.showToast(msg)
    }
}
