/*
 * Performs one video-player screen action, chosen by an index fixed at construction, and works as
 * a no-argument function the activity can keep and call later. invoke returns the system audio
 * service for index 0. Every other index runs perform, which returns Unit, so a caller casts the
 * Any result only for index 0. perform maps indices 1 to 7 to specific actions on the activity and
 * its view model. Any other index opens the queue dialog.
 */
package app.playback.session

import android.media.AudioManager
import androidx.core.view.isVisible
import kotlin.jvm.internal.Lambda
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.ui.player.video.videoPlayer.VideoPlayerActivity
import app.media.AppUtils
import app.media.DialogHelper
import app.media.MediaType

class VideoPlayerAction(
    activity: VideoPlayerActivity,
    private val index: Int
) : Lambda<Any>(0), Function0<Any> {

    private val activity: VideoPlayerActivity

    init {
        this.activity = activity
    }

    override fun invoke(): Any {
        // "audio" is the standard system service name for AudioManager.
        return if (index == 0) this.activity.getSystemService("audio") as AudioManager
        else perform()
    }

    fun perform() {
        when (index) {
            1 -> {
                // The flag is saved before finish closes the activity.
                activity.viewModel.appPreferences.preferences.putBoolean("actionInterShownOnce", true)
                activity.finish()
                return
            }

            2 -> {
                // The dialog gets the current and maximum volume of the same stream, plus a
                // VideoPlayerCallback with index 0 to handle its result.
                DialogHelper.showVolumeDialog(
                    activity,
                    activity.audioManager.getStreamVolume(3),
                    activity.audioManager.getStreamMaxVolume(3),
                    VideoPlayerCallback(
                        activity,
                        0
                    )
                )
                return
            }

            3 -> {
                // The orientation toggles between two values depending on isPortrait. The current
                // video is refreshed only if one is set.
                activity.setRequestedOrientation(if (activity.isPortrait()) 6 else 1)
                AppUtils.showToast(
                    R.string.video_orientation_changed,
                    activity
                )
                activity.viewModel.currentVideo?.let {
                    VideoPlayerActivity.refreshVideo(
                        activity,
                        it
                    )
                }
                return
            }

            4 -> {
                activity.apply {
                    // Locking sets the view model flag, shows rlLock and simulates a click on it.
                    // showUnlockMessage is set so the next unlock can show its toast.
                    viewModel.isLocked = true
                    binding.playerView.l?.c()
                    binding.rlLock.isVisible = true
                    binding.rlLock.performClick()
                    showUnlockMessage = true
                    AppUtils.showToast(
                        R.string.video_locked,
                        activity
                    )
                }
                return
            }

            5 -> {
                activity.apply {
                    viewModel.isLocked = false
                    binding.playerView.f(binding.playerView.e())
                    // The unlock toast appears only when showUnlockMessage is set and rlLock is
                    // still visible. If the flag was clear, it is only set, so this unlock is
                    // silent but the next one can toast. rlLock is hidden after the check, so the
                    // check sees the visibility from before.
                    if (showUnlockMessage) {
                        if (binding.rlLock.isVisible) AppUtils.showToast(
                            R.string.video_unlocked,
                            activity
                        )
                    } else showUnlockMessage = true
                    binding.rlLock.isVisible = false
                }
                return
            }

            6 -> {
                // Sharing needs a current video with a path. Otherwise nothing happens.
                activity.viewModel.currentVideo?.path?.let {
                    AppUtils.shareMedia(
                        activity,
                        com.bumptech.glide.f_2.Q(arrayOf(it)),
                        MediaType.VIDEO
                    )
                }
                return
            }

            7 -> {
                activity.apply {
                    // backgroundRequested is set after the view model is asked to switch to the
                    // background.
                    viewModel.switchToBackground()
                    backgroundRequested = true
                }
                return
            }

            else -> {
                // Index 0 also lands here if perform is called directly, because invoke never
                // passes 0 to perform.
                AppUtils.showDialog(
                    activity.queueDialog,
                    activity.supportFragmentManager,
                    "BS_VideoPlayer_Queue_Dialog"
                )
                return
            }
        }
    }

}
