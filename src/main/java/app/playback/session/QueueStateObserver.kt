/*
 * Keeps the queue sheet in step with two LiveData sources. An Int repeat/shuffle mode sets the
 * mode button's icon and label, and a Media change makes the sheet re-mark the playing row.
 */
package app.playback.session

import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.player.video.videoPlayer.VideoPlayerActivity

/**
 * The type given at construction decides the cast. With 0 every value is read as an Int mode, and
 * with any other type it is read as a Media, so a value of the wrong kind throws
 * ClassCastException.
 */
class QueueStateObserver(private val owner: VideoQueueSheet, private val type: Int) :
    Observer<Any> {
    override fun onChanged(value: Any) {
        when (type) {
            0 -> {
                // Mode 1 is repeat one, 2 is repeat all and 3 is shuffle. Both 0 and any
                // out-of-range value show repeat none.
                val (icon, stringRes) = when (value as Int) {
                    1 -> {
                        R.drawable.ic_repeat_one to R.string.repeat_one
                    }

                    2 -> {
                        R.drawable.ic_repeat_all to R.string.repeat_all
                    }

                    3 ->
                        R.drawable.ic_shuffle to R.string.shuffle

                    else -> {
                        R.drawable.ic_repeat_none to R.string.repeat_none
                    }
                }
                Glide.with(owner).load(icon).into(owner.binding.btnShuffle)
                owner.binding.id3SheetInfoTitleAlbum.text = owner.getString(stringRes)
                // The sheet's shuffle button sets this flag, so the toast appears once per tap and
                // not for the first value delivered on observe.
                if (owner.shouldShowMessage) {
                    (owner.activity as? VideoPlayerActivity)?.showToast(owner.getString(stringRes))
                    owner.shouldShowMessage = false
                }
            }

            else -> {
                val currentMedia = value as Media
                owner.markCurrentMedia()
            }
        }
    }
}
