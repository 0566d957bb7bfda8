/*
 * Adds song ids to a playlist through the fragment's view model, then switches to the main thread
 * to report the count with SongsAddedNotifier.
 */
package app.genre.tasks

import app.media.Media
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddSongsToPlaylistTask(
    private val songs: ArrayList<Long>,
    private val context: GenresFragment,
    private val delayMillis: Long,
    private val onBeforeAdd: () -> Unit,
)  {

    suspend fun execute() {

        // An empty list skips both the add and the message.
        if (songs.isEmpty()) return

        context.getViewModel().addSongsToPlaylist(delayMillis, songs)

        withContext(
            Dispatchers.Main
        ) {
            SongsAddedNotifier(
                onBeforeAdd,
                songs,
                context
            ).show()
        }
    }
}
