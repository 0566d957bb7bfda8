/*
 * Shows, through the details activity, a toast naming the playlist a song was added to;
 * showAddedToast ignores its argument.
 */
package app.ui.binders

import app.playlist2.Playlist2
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.ui.details.audio.DetailsActivity

class AddToPlaylistSuspend(
    val activity: DetailsActivity,
    val playlist: Playlist2
) {

    fun showAddedToast(param: Any?) {
        activity.showToast(
            activity.getString(
                R.string.song_added_to_playlist_name,
                playlist.name
            )
        )
    }
}
