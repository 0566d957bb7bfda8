/*
 * Loads a playlist's songs from the view model's repository on the caller's context and passes
 * them to updateQueue with false. It then shows a singular or plural message on the main thread.
 */
package app.playlist2

import app.base.updateQueue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media

suspend fun PlaylistMediaLoader(
    playlist: Playlist2,
    playlistFragment: PlaylistFragment,
) {
    val medias = playlistFragment.viewModel.repo.getPlaylistSongs(playlist.id)
    // An empty result returns quietly, with no queue update and no message.
    if (medias.isEmpty()) return
    playlistFragment.viewModel.updateQueue(medias, false)
    withContext(Dispatchers.Main) {
        // The number shown is playlist.count, not the number of songs loaded, so the two can
        // differ.
        if (playlist.count == 1) {
            playlistFragment.showMessage(
                playlistFragment.getString(
                    R.string.song_added_to_queue, playlist.count
                )
            )
        } else {
            playlistFragment.showMessage(
                playlistFragment.getString(
                    R.string.songs_added_to_queue, playlist.count
                )
            )
        }
    }
}
