/*
 * Builds a localized message from the number of song ids and shows it through the holder fragment
 * when the task runs in its scope.
 */
package app.playlist

import app.concurrent.TaskScope
import musicplayer.mp3player.musicapps.music.audioplayer.R

// Reports how many songs were added to the playlist
class AddSongsToPlaylistLambda(
    private val songIds: ArrayList<*>,
    private val fragment: ArtistsFragmentHolder
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope): Unit {
        // Exactly one id picks the singular string; zero or more than one picks the plural, so an
        // empty list reports 0 with the plural wording.
        if (songIds.size == 1)
            fragment.showMessage(
                fragment.getString(
                    R.string.song_added_to_playlist,
                    songIds.size
                )
            )
        else fragment.showMessage(
            fragment.getString(
                R.string.songs_added_to_playlist,
                songIds.size
            )
        )
    }
}
