/*
 * Runs the completion callback first, then shows the singular or plural added-songs string, each
 * formatted with the song count.
 */
package app.artists

import musicplayer.mp3player.musicapps.music.audioplayer.R

suspend fun showSongsAddedMessage(
    onComplete: () -> Unit,
    songs: ArrayList<Long>,
    fragment: ArtistsFragment
) {
    onComplete()
    val message = if (songs.size == 1) {
        fragment.getString(R.string.song_added_to_playlist, songs.size)
    } else {
        fragment.getString(R.string.songs_added_to_playlist, songs.size)
    }
    fragment.showMessage(message)
}
