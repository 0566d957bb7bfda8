/*
 * Loads the selected genre's songs, passes them to updateQueue with true, and then shows the queue
 * count message on the main thread.
 */
package app.genre.tasks

import app.base.updateQueue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.data.Media

internal class ShuffleGenreSongsCoroutine(
    private val selection: GenreItem,
    private val fragment: GenresFragment
) {
    suspend fun run() {
        val items = fragment.viewModel.getSongsByGenre(selection.id)
        // An empty genre returns before the queue or the message is touched.
        if (items.isEmpty()) return
        // The cast throws ClassCastException if the returned list is not an ArrayList.
        fragment.viewModel.updateQueue(items as ArrayList<Media>, true)
        withContext(Dispatchers.Main) {
            QueueCountToastCoroutine(selection, fragment).run()
        }
    }
}
