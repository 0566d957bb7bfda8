/*
 * Shows a favourite state on the now-playing screen's binding and, when asked, shows a toast
 * saying it was added or removed; its callers run it on the main thread.
 */
package app.nowplaying.actions

import nt.test.musicplayerx.ui.player.audio.audioPlayer.NowPlayingActivity
import musicplayer.mp3player.musicapps.music.audioplayer.R

class FavouriteToggleTask(
    private val activity: NowPlayingActivity,
    private val isFavourite: Boolean,
    private val showToast: Boolean,
) {
    suspend fun run() {
        activity.binding.apply {
            setFavourite(isFavourite)
        }

        // With showToast false, only the binding changes.
        if (showToast) {
            if (isFavourite) activity.showToast(activity.getString(R.string.added_to_favourite))
            else activity.showToast(activity.getString(R.string.removed_from_favourite))
        }
    }
}
