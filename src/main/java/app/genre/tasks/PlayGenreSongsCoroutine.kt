/*
 * Loads the selected genre's songs, passes them to updateQueue with false, and then shows the
 * queued message on the main thread; an empty genre returns at once.
 */
package app.genre.tasks

import app.base.updateQueue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.data.Media

internal class PlayGenreSongsCoroutine(
    private val selection: GenreItem,
    private val fragment: GenresFragment
) {
    suspend fun run() {
        val items = fragment.viewModel.getSongsByGenre(selection.id)
        if (items.isEmpty()) return
        // The cast requires getSongsByGenre to return an ArrayList; any other list type throws
        // ClassCastException.
        fragment.viewModel.updateQueue(items as ArrayList<Media>, false)
        withContext(Dispatchers.Main) {
            QueueAddedToastCoroutine(selection, fragment).run()
        }
    }
}
