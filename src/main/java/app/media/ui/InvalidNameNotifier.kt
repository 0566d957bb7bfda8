/*
 * Shows the invalid-name toast through AppUtils, using the fragment's application context for both
 * the toast and the string.
 */
package app.media.ui

import app.media.AppUtils
import musicplayer.mp3player.musicapps.music.audioplayer.R

class InvalidNameNotifier(private val fragment: SongsFragment) {

    fun invoke(){
        AppUtils.showToastMessage(fragment.requireAppContext(),
            fragment.requireAppContext().getString(R.string.invalid_playlist_name))
    }
}
