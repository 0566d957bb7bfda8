package androidx.appcompat.widget

import nt.test.musicplayerx.ui.player.audio.audioPlayer.NowPlayingActivity

/**
 * Music-volume listener the screens register through BaseMediaActivity.registerSettingsObserver;
 * kind 0: the now-playing screen's speaker icon follows the volume.
 */
class l_2(private val target: Any, private val kind: Int) : (Int) -> Unit {
    override fun invoke(volume: Int) {
        when (kind) {
            0 -> (target as NowPlayingActivity).updateVolumeIcon(volume)
        }
    }
}
