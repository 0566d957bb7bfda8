/*
 * Builds the suspend block that creates a playlist from the search screen and adds one song to it.
 * The checks run in the launching coroutine's context, and the toasts switch to Main. After the
 * insert callback, a new IO coroutine on the activity's lifecycleScope adds the song and then
 * calls onDone on Main.
 */
package app.search

import androidx.lifecycle.lifecycleScope
import app.playlist2.Playlist2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.db.Playlist
import nt.test.musicplayerx.ui.search.audio.SearchActivity
import search.seekThenToastCoroutine

/**
 * The create-playlist block DialogActionHandler kind 15 launches for the search screen (the queue
 * screen's steps): a blank or existing name only shows a toast; otherwise the new playlist gets the
 * song, then onDone runs.
 */
fun SearchCreatePlaylist(name: String, activity: SearchActivity, mediaId: Long, onDone: () -> Unit): suspend CoroutineScope.() -> Unit = {
    if (name.isBlank()) {
        // isBlank is true for empty and whitespace-only names such as "  ". In that case onDone is
        // never called.
        withContext(Dispatchers.Main) { activity.showToast(activity.getString(R.string.invalid_playlist_name)) }
    } else {
        // Only the name is set, and the repository's exists check decides whether it is a
        // duplicate.
        val playlist = Playlist(name = name)
        if (activity.viewModel.repo.exists(playlist)) {
            withContext(Dispatchers.Main) { activity.showToast(activity.getString(R.string.already_present)) }
        } else {
            // The song is added inside the callback, once the insert has reported the new id.
            // lifecycleScope cancels that work if the activity is destroyed first.
            activity.viewModel.insertPlaylist(playlist) { playlistId ->
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    seekThenToastCoroutine(activity, Playlist2(playlistId, name), mediaId)
                    // onDone runs after seekThenToastCoroutine returns, on the main thread.
                    withContext(Dispatchers.Main) { onDone() }
                }
            }
        }
    }
}
