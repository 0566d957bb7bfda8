/*
 * Looks up a media item by id through the activity's view model and, if one is found, hands it to
 * onMediaRenamed; an unknown id does nothing.
 */
package app.nowplaying.actions

import nt.test.musicplayerx.ui.player.audio.audioPlayer.NowPlayingActivity

class MediaLoadAndPlayTask(
    private val activity: NowPlayingActivity,
    private val mediaId: Long,
) : qd.SuspendTask {
    /**
     * The third argument is ignored.
     */
    constructor(activity: NowPlayingActivity, mediaId: Long, unused: Any?) : this(activity, mediaId)

    override suspend fun run() {
        val media = activity.viewModel.getMediaById(mediaId)
        if (media != null) {
            activity.viewModel.onMediaRenamed(media)
        }
    }
}
