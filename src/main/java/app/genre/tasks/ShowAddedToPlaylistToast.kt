/*
 * Shows a toast after songs are added to a playlist. It uses the singular string when there is
 * exactly one id and the plural string otherwise, including for zero, and passes the count to
 * both.
 */
package app.genre.tasks

import musicplayer.mp3player.musicapps.music.audioplayer.R

fun showAddedToPlaylistToast(
    ids: ArrayList<Long>,
    fragment: GenresFragment
) {

    if (ids.size == 1) {
        val message =
            fragment.getString(R.string.song_added_to_playlist, ids.size)
        fragment.showMessage(message)
    } else {
        val message =
            fragment.getString(R.string.songs_added_to_playlist, ids.size)
        fragment.showMessage(message)
    }
}
