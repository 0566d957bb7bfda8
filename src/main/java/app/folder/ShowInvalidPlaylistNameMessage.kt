/*
 * Shows the invalid-playlist-name string as a toast; CreatePlaylistTask calls it on the main
 * thread for blank names.
 */
package app.folder

import musicplayer.mp3player.musicapps.music.audioplayer.R

class ShowInvalidPlaylistNameMessage(
    private val fragment: DriveModeFragment
) {
    suspend fun run() {
        val msg = fragment.getString(R.string.invalid_playlist_name)
        fragment.showToast(msg)
    }
}
