/*
 * Fetches the invalid_playlist_name string from the host and passes it to the host's showMessage.
 */
package app.playlist

import musicplayer.mp3player.musicapps.music.audioplayer.R

class InvalidPlaylistNameNotifier(private val host: ArtistsFragmentHolder) {

    suspend operator fun invoke() {
        val message = host.getString(R.string.invalid_playlist_name)
        host.showMessage(message)
    }
}
