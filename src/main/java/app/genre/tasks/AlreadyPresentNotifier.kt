/*
 * Shows the fragment a single message built from the already_present string resource.
 */
package app.genre.tasks

import musicplayer.mp3player.musicapps.music.audioplayer.R

class AlreadyPresentNotifier(private val context: GenresFragment) {

    fun show() {

        context.showMessage(
            context.getString(R.string.already_present)
        )
    }
}
