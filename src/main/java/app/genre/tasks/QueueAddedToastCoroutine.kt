/*
 * Shows a queued message for the selection's songCount, using the singular string when the count
 * is exactly 1 and the plural string otherwise, 0 included.
 */
package app.genre.tasks

import musicplayer.mp3player.musicapps.music.audioplayer.R

internal class QueueAddedToastCoroutine(
    private val selection: GenreItem,
    private val fragment: GenresFragment
) {
    suspend fun run() {
        // The count comes from the GenreItem, not from the songs that were actually queued.
        val count = selection.songCount
        if (count == 1) {
            fragment.showMessage(fragment.getString(R.string.song_added_to_queue, count))
        } else {
            fragment.showMessage(fragment.getString(R.string.songs_added_to_queue, count))
        }
    }
}
