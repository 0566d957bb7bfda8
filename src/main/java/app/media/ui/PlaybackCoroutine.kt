/*
 * Adds position to the playlist through the view model, then switches to Main to show the
 * confirmation message.
 */
package app.media.ui

import app.playlist2.Playlist2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun playbackCoroutine(
    fragment: SongsFragment,
    playlist: Playlist2,
    position: Long,
) {
    fragment.viewModel.addToPlaylist(playlist.id, position)
    withContext(Dispatchers.Main) {
        addToPlaylistCoroutine(fragment, playlist)
    }
}
