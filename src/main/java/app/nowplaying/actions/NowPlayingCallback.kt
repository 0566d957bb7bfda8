/*
 * Routes one untyped callback value to the now-playing activity, with kind fixed at construction
 * choosing what the value means: 0 a volume level, 1 an ad pair, 2 a sleep-timer option, and any
 * other value a media list for the queue. Each handler casts the value, so a value of the wrong
 * type throws ClassCastException.
 */
package app.nowplaying.actions

import android.media.AudioManager
import nt.test.musicplayerx.ui.player.audio.audioPlayer.NowPlayingActivity
import nt.test.musicplayerx.utils.adsManager.InterAdPair
import app.media.SleepTimerOption
import app.media.AppUtils
import musicplayer.mp3player.musicapps.music.audioplayer.R
import app.home.callbacks.TimerFragment
import j9.DelayedActionRunnable
import nt.test.musicplayerx.data.Media

class NowPlayingCallback(
    private val activity: NowPlayingActivity,
    private val kind: Int,
) : Function1<Any?, Unit> {

    /**
     * Sets the music stream volume with flags 0, so no system volume UI is shown, then updates the
     * activity's volume icon with the same level.
     */
    private fun handleVolumeChange(v: Any?) {
        val value = v as Number

        activity.audioManager.setStreamVolume(
            AudioManager.STREAM_MUSIC, value.toInt(), 0
        )

        activity.updateVolumeIcon(
            flag = value.toInt()
        )
    }

    private fun handleAdCallback(v: Any?) {
        activity.interAd = v as InterAdPair
    }

    private fun handleSleepTimerChange(v: Any?) {
        val option = v as SleepTimerOption

        // TIMER_OFF posts -1L as the current media id, cancels the timer when one exists (a null
        // timer is skipped) and toasts that the timer stopped.
        when (option) {
            SleepTimerOption.TIMER_OFF -> {
                activity.viewModel.repo.currentMediaId.postValue(-1L)
                activity.viewModel.serviceConnection.timer?.cancel()

                AppUtils.showToastRes(
                    R.string.timer_stopped,
                    activity,
                )
            }

            SleepTimerOption.TIMER_15,
            SleepTimerOption.TIMER_45,
            SleepTimerOption.TIMER_30,
            SleepTimerOption.TIMER_60 -> {
                val timeInMinutes = option.minutes

                activity.viewModel.startSleepTimer(timeInMinutes)

                // TIMER_60 is worded in hours with the count 1; the other presets put their
                // minutes into the minutes string.
                val msg = if (option == SleepTimerOption.TIMER_60) {
                    activity.getString(R.string.timer_set_for_h, 1)
                } else {
                    activity.getString(R.string.timer_set_for_m, timeInMinutes)
                }

                AppUtils.showToastMessage(activity, msg)
            }

            // The custom option only opens TimerFragment and starts no timer here.
            SleepTimerOption.TIMER_CUSTOM -> {
                AppUtils.showDialogSafely(
                    TimerFragment(),
                    activity.supportFragmentManager,
                    "BS_NowPlayingAudio_Sleep_Timer_Dialog",
                )
            }
        }
    }

    override fun invoke(v: Any?) {
        when (kind) {
            0 -> {
                handleVolumeChange(v)
            }

            2 -> {
                handleSleepTimerChange(v)
            }

            1 -> {
                handleAdCallback(v)
            }

            else -> {
                // Other kinds expect a list. An empty list leaves the queue unchanged, and
                // non-Media entries are dropped, so [m1, "x", m2] submits [m1, m2] together with
                // the runnable.
                val params = v as List<*>

                if (params.isNotEmpty()) {
                    activity.queueAdapter.submitList(
                        params.filterIsInstance<Media>(),
                        DelayedActionRunnable(activity, 13),
                    )
                }
            }
        }
    }
}
