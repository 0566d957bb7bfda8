package queue

import com.airbnb.lottie.e
import com.airbnb.lottie.d
import androidx.lifecycle.d
import com.bumptech.glide.E
import com.bumptech.glide.c
import com.bumptech.glide.o
import android.view.View
import androidx.recyclerview.widget.k0_2
import app.media.AppUtils
import app.media.ColorUtils
import com.bumptech.glide.b_2
import com.bumptech.glide.c_2
import cover.ImageModel
import databinding.RvItemBaseBinding
import databinding.RvItemQueueBinding
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.queue.QueueActivity

/**
 * Binds one queue row; the binding must be an RvItemQueueBinding, otherwise the cast throws
 * ClassCastException.
 */
class QueueItemBindLambda(private val activity: QueueActivity) :
    (RvItemBaseBinding, Media, k0_2?, QueueItemViewHolder, Int) -> Unit {

    override fun invoke(
        binding: RvItemBaseBinding,
        data: Media,
        listener: k0_2?,
        holder: QueueItemViewHolder,
        position: Int
    ) = with(binding as RvItemQueueBinding) {
        // bind data
        media = data

        // load cover
        b_2.g(activity)
            .o(ImageModel(data.pathForImage))
            .o(
                when (data.flag) {
                    // states 6 and 3 count as active playback
                    1 -> when (activity.viewModel.playbackState.state) {
                        // Playing rows show the empty placeholder, presumably so the cover does
                        // not cover the play indicator drawn over it.
                        6, 3 -> R.drawable.ic_placeholder_36x36_empty
                        else -> R.drawable.ic_placeholder_36x36
                    }

                    else -> R.drawable.ic_placeholder_36x36
                }
            )
            .c()
            .E(ivCover)

        // play indicator
        playingAnimView.background = c_2.v(
            activity,
            ColorUtils.themeEntry(activity.viewModel.getAppTheme())
        )
        // The indicator shows only when the row is flagged, matches the now-playing mediaId and
        // playback state is 6 or 3; a null now-playing item hides it.
        playingAnimView.visibility = if (data.flag == 1 &&
                activity.viewModel.nowPlaying.d() != null &&
                activity.viewModel.nowPlaying.d()!!.mediaId == data.mediaId &&
                (activity.viewModel.playbackState.state == 6 ||
                activity.viewModel.playbackState.state == 3)
            ) View.VISIBLE else View.GONE
        // Keeps the animation in step with visibility, so hidden rows do not keep animating after
        // the view is recycled.
        if (playingAnimView.visibility == View.GONE) playingAnimView.d() else playingAnimView.e()

        // highlight active
        if (activity.viewModel.nowPlaying.d() != null) {
            // Left unchanged when nothing is playing, so a recycled row may keep its earlier
            // activated state.
            tvTitle.isActivated = activity.viewModel.nowPlaying.d()!!.mediaId == data.mediaId
        }

        // click actions
        AppUtils.bindClickSecondary(rootQueueItem, QueueItemClickAction(data, activity, 0))
        // The third argument picks the action: 0 for a row tap, 1 for the menu icon.
        AppUtils.bindClickSecondary(ivMenu, QueueItemClickAction(data, activity, 1))

        // touch listener
        touchArea.setOnTouchListener(QueueItemTouchListener(data, listener, holder, activity))
    }
}
