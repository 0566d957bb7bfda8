/*
 * Creates a playlist from a name. A blank or duplicate name only shows a toast on the main thread.
 * Otherwise the playlist is inserted through the view model, with a PlaylistActionLambda carrying
 * the songs and onCreated. The task can also be launched directly as a coroutine block through
 * invoke.
 */
package app.folder

import app.playlist.PlaylistActionLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.data.db.Playlist

class CreatePlaylistTask(
    private val name: String,
    private val fragment: DriveModeFragment,
    private val songs: ArrayList<*>,
    private val onCreated: () -> Unit
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** DialogActionHandler kind 6 launches the task as a coroutine block. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()


    suspend fun run() {

        // isBlank also covers the empty case, so a whitespace-only name such as "  " is rejected
        // here and nothing is inserted.
        if (name.isEmpty() || name.isBlank()) {
            withContext(Dispatchers.Main) {
                ShowInvalidPlaylistNameMessage(
                    fragment
                ).run()
            }
            return
        }

        val playlist = Playlist(
            playlistName = name
        )

        // The duplicate check uses a Playlist built from the name alone, before anything is
        // inserted.
        val isPresent = fragment.viewModel.repo.playlistExists(playlist)

        if (isPresent) {

            withContext(Dispatchers.Main) {
                ShowAlreadyPresentMessage(
                    fragment
                ).run()
            }

        } else {

            fragment.viewModel.insertPlaylist(
                playlist,
                PlaylistActionLambda(
                    fragment,
                    songs,
                    onCreated,
                    2
                )
            )
        }
    }
}
