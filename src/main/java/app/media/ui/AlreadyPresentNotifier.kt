/*
 * Shows the already-present string, read from the fragment's application context, through
 * showMessage.
 */
package app.media.ui

import musicplayer.mp3player.musicapps.music.audioplayer.R

class AlreadyPresentNotifier(private val viewModel: SongsFragment) {

    fun invoke(){
        val message = viewModel.requireAppContext().getString(R.string.already_present)
        viewModel.showMessage(message)
    }
}
