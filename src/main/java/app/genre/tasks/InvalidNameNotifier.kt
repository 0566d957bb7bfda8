/*
 * Shows the fragment a single message built from the invalid_playlist_name string resource,
 * nothing more.
 */
package app.genre.tasks

import musicplayer.mp3player.musicapps.music.audioplayer.R

class InvalidNameNotifier(private val context: GenresFragment) {

    fun show() {

        context.showMessage(

            context.getString(R.string.invalid_playlist_name)
        )
    }
}
