/*
 * Observes the repeat/shuffle mode and loads the matching icon into the video player's button with
 * Glide.
 */
package player

import android.widget.ImageView
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.ui.player.video.videoPlayer.VideoPlayerActivity

/** The video player's repeat/shuffle button shows the current mode (0 none, 1 one, 2 all, 3 shuffle). */
class StateObserver(private val activity: VideoPlayerActivity, private val kind: Int) : Observer<Int> {
    override fun onChanged(value: Int) {
        // Every value outside 1..3, 0 included, shows the no-repeat icon.
        val icon = when (value) {
            1 -> R.drawable.ic_repeat_one
            2 -> R.drawable.ic_repeat_all
            3 -> R.drawable.ic_shuffle
            else -> R.drawable.ic_repeat_none
        }
        // When the player view has no such button, the observer does nothing.
        val button: ImageView = activity.binding.playerView.findViewById(R.id.btn_shuffle) ?: return
        Glide.with(activity).load(icon).into(button)
    }
}
