/*
 * Shows a queued message for the selection's songCount: the singular string is formatted with a
 * literal 1, and every other count uses the plural string.
 */
package app.genre.tasks

import musicplayer.mp3player.musicapps.music.audioplayer.R

internal class QueueCountToastCoroutine(
    private val selection: GenreItem,
    private val fragment: GenresFragment
) {
    suspend fun run() {
        // Example: a songCount of 5 gives the plural string formatted with 5.
        val count = selection.songCount

        if (count == 1) {
            fragment.showMessage(
                fragment.getString(R.string.song_added_to_queue, 1)
            )
        } else {
            fragment.showMessage(
                fragment.getString(R.string.songs_added_to_queue, count)
            )
        }
    }
}
