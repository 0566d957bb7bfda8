/*
 * Loads every playlist along with its song count, appends part of that list to the dialog's
 * starting list, and submits the result to the dialog's adapter on the main thread.
 */
package app.media.ui

import app.playlist2.Playlist2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlaylistPreviewLoader(private val fragment: AddToPlaylistDialog,private val items: ArrayList<Playlist2>) {

    suspend fun invoke(){
        val playlists = (fragment.viewModel.value.repo.getPlaylists()
            .map {
                // Runs one count query per playlist, in sequence, on the caller's dispatcher.
                val count = fragment.viewModel.value.repo.countPlaylistSongs(it.mediaId)
                Playlist2(it.mediaId, it.title, count)
            })
        items.add(playlists[0])
        // Only the first playlist and those from the fifth on are offered
        if (playlists.size > 4) {
            // With six playlists A to F, the submitted list is the create-new row, then A, E and
            // F.
            items.addAll(playlists.slice(4..playlists.lastIndex))
        }
        withContext(Dispatchers.Main) {
            fragment.adapter.submitList(items as List<Any>)
        }
    }
}
