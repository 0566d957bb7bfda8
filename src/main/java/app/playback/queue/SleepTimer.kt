/*
 * Counts down the sleep time in one-second ticks and posts the milliseconds left to
 * currentMediaId. At the end it pauses playback and posts -1, unless the now-playing item is the
 * empty default.
 */
package app.playback.queue

import android.os.CountDownTimer
import app.base.PlaybackDefaults

class SleepTimer(
    private val owner: PlayerServiceConnection, sleepTime: Long
) : CountDownTimer(sleepTime, 1000) {


    override fun onTick(millisUntilFinished: Long) {
        owner.repo.currentMediaId.postValue(millisUntilFinished)
    }

    override fun onFinish() {
        val nowPlaying = owner.repo.shuffleState.value
        if (nowPlaying != PlaybackDefaults.emptyMedia) {
            owner.getTransportControls()?.pause()
            owner.repo.currentMediaId.postValue(-1L)
        }

    }
}
