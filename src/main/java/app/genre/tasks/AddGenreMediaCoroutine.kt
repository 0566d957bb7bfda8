/*
 * Adds the given media ids to the genre's playlist through the fragment's view model, then
 * switches to the main thread to show the added-to-playlist message for that list.
 */
package app.genre.tasks

import app.playlist2.Playlist2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.data.Media

internal class AddGenreMediaCoroutine(
    private val fragment: GenresFragment,
    private val genreInfo: Playlist2,
    private val mediaList: ArrayList<Long>
) {
    suspend fun run() {
        fragment.viewModel.addSongsToPlaylist(genreInfo.id, mediaList)
        withContext(Dispatchers.Main) {
            ShowAddedToPlaylistToast(mediaList, fragment).run()
        }
    }
}
