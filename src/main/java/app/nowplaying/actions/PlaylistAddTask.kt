/*
 * Adds an item to a playlist through the view model, then lets PlaylistAddedNotifier report the
 * result. The add runs in the caller's context, and only the notice moves to the main thread.
 */
package app.nowplaying.actions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.ui.player.audio.audioPlayer.NowPlayingActivity
import app.playlist2.Playlist2

class PlaylistAddTask(
    private val activity: NowPlayingActivity,
    private val item: Playlist2,
    private val position: Long,
) : qd.SuspendTask {
    /**
     * The fourth argument is ignored.
     */
    constructor(activity: NowPlayingActivity, item: Playlist2, position: Long, unused: Any?) : this(activity, item, position)

    override suspend fun run() {
        activity.viewModel.addToPlaylist(item.id, position)

        withContext(Dispatchers.Main) {
            PlaylistAddedNotifier(
                result = item,
                activity = activity,
            ).run()
        }
    }
}
