/*
 * Shows the already-present string as a toast; CreatePlaylistTask calls it on the main thread.
 */
package app.folder

import musicplayer.mp3player.musicapps.music.audioplayer.R

class ShowAlreadyPresentMessage(
    private val fragment: DriveModeFragment
) {
    suspend fun run() {
        val msg = fragment.getString(R.string.already_present)
        fragment.showToast(msg)
    }
}
