/*
 * Runs the caller's callback and then shows a toast naming the playlist;
 * addSongToPlaylistCoroutine calls it on the main thread.
 */
package app.ui.binders

import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.ui.details.audio.DetailsActivity

suspend fun showAddedToPlaylistCoroutine(
    action: () -> Unit,
    activity: DetailsActivity,
    name: String
) {
    action.invoke()
    activity.showToast(
        activity.getString(
            R.string.song_added_to_playlist_name,
            name
        )
    )
}
