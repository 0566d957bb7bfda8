/*
 * Reports a finished playlist add. Playlist id 1 refreshes the now-playing favourite state, and
 * any other id shows a toast with the playlist's name.
 */
package app.nowplaying.actions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.ui.player.audio.audioPlayer.NowPlayingActivity
import app.playlist2.Playlist2
import app.base.PlaybackDefaults

class PlaylistAddedNotifier(
    private val result: Playlist2,
    private val activity: NowPlayingActivity,
) {
    suspend fun run() {
        if (result.id == 1L) {
            val media = activity.media
            // Skips the refresh when no media is loaded or the media equals
            // PlaybackDefaults.emptyMedia. Otherwise the count lookup runs on the IO dispatcher in
            // the activity's lifecycle scope, so it stops with the activity, and
            // FavouriteCheckTask returns to the main thread for the UI.
            if (media != null && media != PlaybackDefaults.emptyMedia) {
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    FavouriteCheckTask(
                        activity = activity,
                        media = media,
                        showToast = true,
                    ).run()
                }
            }
        } else {
            activity.showToast(activity. getString(R.string.song_added_to_playlist_name, result.name))
        }
    }
}
