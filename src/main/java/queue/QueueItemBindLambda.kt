/*
 * Binds one song row of the queue list. It sets the row's data and loads its cover, shows the
 * playing animation and highlights the title using the view model's current playback state, then
 * wires the row, menu and drag-handle listeners.
 */
package queue

import com.airbnb.lottie.e
import com.airbnb.lottie.d
import androidx.lifecycle.d
import com.bumptech.glide.E
import com.bumptech.glide.c
import com.bumptech.glide.o
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import app.media.AppUtils
import app.media.ColorUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.c_2
import imageloading.ImageModel
import databinding.SongItemBinding2
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.queue.QueueActivity

/**
 * Binds one queue row.
 */
class QueueItemBindLambda(private val activity: QueueActivity) :
    (SongItemBinding2, Media, ItemTouchHelper?, QueueItemViewHolder, Int) -> Unit {

    override fun invoke(
        binding: SongItemBinding2,
        data: Media,
        listener: ItemTouchHelper?,
        holder: QueueItemViewHolder,
        position: Int
    ) = with(binding) {
        // bind data
        mSong = data
        // Marks every binding expression dirty so the new mSong is applied on the next rebind.
        invalidateAll()

        // load cover
        Glide.with(activity)
            .load(ImageModel(data.getPathForImage()))
            .placeholder(
                when (data.flag) {
                    // states 6 and 3 count as active playback
                    1 -> when (activity.viewModel.playbackState.state) {
                        // For a flag-1 item, states 6 and 3 select the empty placeholder. Every
                        // other state or flag gets the standard one.
                        6, 3 -> R.drawable.ic_placeholder_36x36_empty
                        else -> R.drawable.ic_placeholder_36x36
                    }

                    else -> R.drawable.ic_placeholder_36x36
                }
            )
            .centerCrop()
            .into(coverImage)

        // play indicator
        playingAnimation.background = c_2.v(
            activity,
            ColorUtils.toColors(activity.viewModel.getAppTheme())
        )
        val nowPlaying = activity.viewModel.nowPlaying.value
        // Shown only when the row is the now-playing item, has flag 1 and the state is 6 or 3.
        playingAnimation.visibility = if (data.flag == 1 &&
                nowPlaying != null &&
                nowPlaying.mediaId == data.mediaId &&
                (activity.viewModel.playbackState.state == 6 ||
                activity.viewModel.playbackState.state == 3)
            ) View.VISIBLE else View.GONE
        // Follows the visibility just set, so hidden rows stop animating.
        if (playingAnimation.visibility == View.GONE) playingAnimation.pauseAnimation() else playingAnimation.playAnimation()

        // highlight active
        if (nowPlaying != null) {
            // True only for the row whose mediaId matches the now-playing item.
            titleText.isActivated = nowPlaying.mediaId == data.mediaId
        }

        // click actions
        AppUtils.bindClickSecondary(rootLayout, QueueItemLambda(data, activity, 0))
        // The last argument tells QueueItemLambda whether a row tap (0) or a menu tap (1)
        // triggered it.
        AppUtils.bindClickSecondary(menuButton, QueueItemLambda(data, activity, 1))

        // touch listener
        dragHandle.setOnTouchListener(DragTouchListener(data, listener, holder, activity))
    }
}
