/*
 * Runs onBeforeAdd first, then shows one message with the song count, choosing singular or plural
 * wording.
 */
package app.genre.tasks

import app.media.Media
import musicplayer.mp3player.musicapps.music.audioplayer.R

class SongsAddedNotifier(
    private val onBeforeAdd: () -> Unit,
    private val songs: ArrayList<*>,
    private val context: GenresFragment,
) {

    fun show() {

        onBeforeAdd()

        val count = songs.size

        // Only a count of exactly one picks the singular string; zero or three use the plural with
        // that number.
        if (count == 1) {
            context.showMessage(
                context.getString(R.string.song_added_to_playlist, count)
            )
        } else {
            context.showMessage(
                context.getString(R.string.songs_added_to_playlist, count)
            )
        }
    }
}
