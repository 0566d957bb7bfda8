package j9

import nt.test.musicplayerx.ui.player.audio.audioPlayer.NowPlayingActivity

/** Runs after the now-playing pager took a new queue list (kind 13): the pager moves to the current item. */
class DelayedActionRunnable(private val activity: NowPlayingActivity, private val kind: Int) : Runnable {
    override fun run() {
        NowPlayingActivity.postDelayedUpdate(activity, false)
    }
}
