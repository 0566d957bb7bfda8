/*
 * Fetches the already_present string from the host and shows it through the host's showMessage.
 */
package app.playlist

import musicplayer.mp3player.musicapps.music.audioplayer.R

class AlreadyPresentNotifier(private val host: ArtistsFragmentHolder) {

    suspend operator fun invoke() {
        val message = host.getString(R.string.already_present)
        host.showMessage(message)
    }
}
