/*
 * Links a playlist save to the playback service. The view-model extension forwards to
 * updatePlaylist, and the handler passed to it as the callback sends one playlistChanged command
 * when the update reports back.
 */
package app.playlist2

import android.os.Bundle
import nt.test.musicplayerx.data.db.Playlist

/** savePlaylist's name for the view model's update of a playlist row. */
suspend fun app.base.PlayerViewModel.addPlaylistItems(playlist: Playlist, callback: (Int) -> Unit) =
    updatePlaylist(playlist, callback)

/**
 * The playlists screen's callback after a playlist row was updated (kind 1, from savePlaylist):
 * the service reloads the playlists root, whatever the number of rows changed.
 */
class PlaylistUpdateHandler(private val fragment: PlaylistFragment, private val kind: Int) : (Int) -> Unit {
    override fun invoke(rows: Int) {
        // Bundle.EMPTY carries no extras, so the service gets only the command name.
        fragment.viewModel.serviceConnection.sendCommandWithBundle(Bundle.EMPTY, "playlistChanged")
    }
}
