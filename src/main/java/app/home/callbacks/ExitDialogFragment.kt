/*
 * Shows a rate-or-exit dialog whose buttons report the user's choice to a PlaybackListener and
 * then dismiss the dialog. The host sets gradientSettings and ratingShown before the view is
 * created, because onViewCreated reads them once; listener is read only when a button is clicked.
 * A rating whose whole part is 3 or less calls onTrackEnded, a higher rating calls
 * onPlaybackPaused, and the exit button calls onPlaybackStopped. RatingSubmitAction runs the same
 * two paths from outside the dialog and uses DEFAULT_INDEX to pick the rating path.
 */
package app.home.callbacks

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callbacks.CallbackAdapter
import databinding.RatingBarBinding
import dialogs.BaseDialogFragment
import app.media.bindClickSecondary
import musicplayer.mp3player.musicapps.music.audioplayer.R
import queue2.QueueEntry

class ExitDialogFragment : BaseDialogFragment() {

    /**
     * Assigned in onViewCreated, so anything that reads it, including RatingSubmitAction, needs
     * the dialog's view to exist first.
     */
    lateinit var binding: RatingBarBinding

    /**
     * Set in onAttach, which the fragment lifecycle runs before onViewCreated reads it for the
     * background.
     */
    lateinit var mContext: Context

    var gradientSettings: QueueEntry? = null
    var listener: PlaybackListener? = null
    /**
     * 0 shows the exit button and any other value hides it.
     */
    var ratingShown: Int = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.lbs_exit, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = RatingBarBinding.bind(view).apply {

            // With no gradientSettings the let yields null, so the root background is cleared
            // rather than left as inflated.
            rootLayout.background = gradientSettings?.let {
                com.bumptech.glide.c_2.l0(mContext, it)
            }

            tvExit.visibility =
                if (ratingShown == 0) View.VISIBLE else View.GONE

            tvRate.isEnabled = false

            ratingBar.setOnRatingChangeListener(CallbackAdapter(this@ExitDialogFragment, 6))

            tvRate.bindClickSecondary {
                // toInt truncates, so a rating of 3.9 counts as 3 and ends the track, while 4.0
                // pauses playback. binding is read at click time, after apply has returned and
                // assigned it.
                binding.ratingBar.rating.let { rating ->
                    if (rating.toInt() <= 3) {
                        listener?.onTrackEnded()
                    } else {
                        listener?.onPlaybackPaused()
                    }
                }

                dismissAllowingStateLoss()
            }

            tvExit.bindClickSecondary {
                listener?.onPlaybackStopped()
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /** The settings screen's name for [ratingShown] (1: no exit button). */
    var rateRequest: Int
        get() = ratingShown
        set(value) { ratingShown = value }
}
