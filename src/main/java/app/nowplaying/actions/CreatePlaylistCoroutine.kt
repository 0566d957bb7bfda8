/*
 * Checks a playlist name, looks for an existing playlist with that name, and inserts the new
 * playlist if both checks pass. Each rejection is shown as a message on the main thread. The
 * checks run in order and return early, so only the first failure is reported.
 */
package app.nowplaying.actions

import app.ui.binders.PlaylistInsertCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.data.db.Playlist
import nt.test.musicplayerx.ui.player.audio.audioPlayer.NowPlayingActivity

internal suspend fun NowPlayingActivity.createPlaylistCoroutine(playlistName: String, activity: NowPlayingActivity, songId: Long?, onDone: () -> Unit) {
    // An empty name short-circuits before ia.j_2.k2 is called, and either test rejects the name.
    val isInvalidName = playlistName.isEmpty() || ia.j_2.k2(playlistName)
    if (isInvalidName) {
        withContext(Dispatchers.Main) {
            activity.showInvalidPlaylistMessage()
        }
        return
    }

    val playlist = Playlist(playlistName = playlistName)
    val playlistExists = activity.viewModel.repo.playlistExists(playlist)

    if (playlistExists) {
        withContext(Dispatchers.Main) {
            activity.showAlreadyPresentMessage()
        }
        return
    }

    // songId, onDone and the name are passed to this callback, so follow-up work belongs to it
    // rather than to this function.
    val playlistCallback: PlaylistInsertCallback = PlaylistInsertCallback(activity, songId, onDone, playlistName, 3)
    activity.viewModel.insertPlaylist(playlist, playlistCallback)
}
