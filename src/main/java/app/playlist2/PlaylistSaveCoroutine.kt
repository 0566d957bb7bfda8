package app.playlist2

import nt.test.musicplayerx.data.db.Playlist

// Hands the playlist to the view model together with an update handler bound to the fragment.
suspend fun savePlaylist(fragment: PlaylistFragment, playlist: Playlist) {
    // The handler holds the fragment, so the result is reported back to this screen.
    fragment.viewModel.addPlaylistItems(playlist, PlaylistUpdateHandler(fragment, 1))
}
