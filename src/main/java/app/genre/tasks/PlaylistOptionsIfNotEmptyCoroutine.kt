/*
 * Fetches the selected genre's songs and, only when there are any, opens the playlist options
 * dialog for them on the main thread.
 */
package app.genre.tasks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PlaylistOptionsIfNotEmptyCoroutine(
    private val selection: GenreItem,
    private val fragment: GenresFragment
) {
    suspend fun run() {
        val songs = fragment.viewModel.getSongsByGenre(selection.id)
        // An empty genre returns silently, with no dialog or message.
        if (songs.isNotEmpty()) {
            withContext(Dispatchers.Main) {
                GenrePlaylistOptionsCoroutine(songs, fragment).run()
            }
        }
    }
}
