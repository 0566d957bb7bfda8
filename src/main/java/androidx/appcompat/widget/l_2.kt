package androidx.appcompat.widget

import nt.test.musicplayerx.ui.player.audio.audioPlayer.NowPlayingActivity
import nt.test.musicplayerx.ui.player.video.videoPlayer.VideoPlayerActivity

/**
 * Music-volume listener the screens register through BaseMediaActivity.registerSettingsObserver;
 * kind 0 / 1: the now-playing / video screen's speaker icon follows the volume.
 */
class l_2(private val target: Any, private val kind: Int) : (Int) -> Unit {
    override fun invoke(volume: Int) {
        when (kind) {
            0 -> (target as NowPlayingActivity).updateVolumeIcon(volume)
            1 -> (target as VideoPlayerActivity).updateVolumeIcon(volume)
        }
    }
}
