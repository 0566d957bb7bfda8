/*
 * Adds the given song ids to a playlist through the fragment's view model on the caller's
 * coroutine context. It then switches to the main thread to show a message with the number of ids.
 */
package app.playlist2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import musicplayer.mp3player.musicapps.music.audioplayer.R

suspend fun AddSongsToPlaylistCoroutine(
    playlistFragment: PlaylistFragment,
    playlist: Playlist2,
    songIds: java.util.ArrayList<Long>,


    ) {
    val viewModel=playlistFragment.viewModel
    viewModel.addSongsToPlaylist(playlist.id, songIds)
    withContext(Dispatchers.Main) {
        val songCount = songIds.size
        // Exactly one id picks the singular text; zero or several ids use the plural text.
        if (songCount == 1) {
            playlistFragment.showMessage(
                playlistFragment.getString(
                    R.string.song_added_to_playlist, songCount
                )
            )
        } else {
            playlistFragment.showMessage(
                playlistFragment.getString(
                    R.string.songs_added_to_playlist, songCount
                )
            )
        }
    }
}
