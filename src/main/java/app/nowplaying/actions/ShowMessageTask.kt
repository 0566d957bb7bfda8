/*
 * Resolves a string resource id against the activity and shows it as a toast.
 */
package app.nowplaying.actions

import nt.test.musicplayerx.ui.player.audio.audioPlayer.NowPlayingActivity

class ShowMessageTask(
    private val activity: NowPlayingActivity,
    private val messageRes: Int,
) {
    suspend fun run() {
        activity.showToast(activity.getString(messageRes))
    }
}
