/*
 * Volume callback that routes a new volume to one of three targets, chosen by kind. The target
 * must have the type its kind expects; otherwise the cast throws ClassCastException.
 */
package androidx.appcompat.widget

import databinding.VolumeSeekBase
import nt.test.musicplayerx.ui.player.audio.audioPlayer.NowPlayingActivity
import nt.test.musicplayerx.ui.player.video.videoPlayer.VideoPlayerActivity

/**
 * Music-volume listener the screens register through BaseMediaActivity's settings observer; it
 * gets the new stream volume. Kind 0: the audio player's volume icon; 1: the video player's
 * volume icon; any other kind: the volume dialog's seek bar (its listener then updates the icon).
 */
class l_2(private val target: Any, private val kind: Int) : (Int) -> Unit {
    override fun invoke(volume: Int) {
        // For example, kind 1 with volume 7 calls VideoPlayerActivity.updateVolumeIcon(7), and
        // kind 5 sets the seek bar's progress to 7.
        when (kind) {
            0 -> (target as NowPlayingActivity).updateVolumeIcon(volume)
            1 -> (target as VideoPlayerActivity).updateVolumeIcon(volume)
            else -> (target as VolumeSeekBase).volumeSeekBar.progress = volume
        }
    }
}
