/*
 * Fetches the selected genre's songs and shares them on the main thread, but only when the list is
 * non-empty; an empty genre does nothing.
 */
package app.genre.tasks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ShareGenreIfNotEmptyCoroutine(
    private val selection: GenreItem,
    private val fragment: GenresFragment
) {
    suspend fun run() {
        val songs = fragment.viewModel.getSongsByGenre(selection.id)
        if (songs.isNotEmpty()) {
            withContext(Dispatchers.Main) {
                ShareSongsCoroutine(songs, fragment).run()
            }
        }
    }
}
