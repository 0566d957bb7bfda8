/*
 * Zero-argument callback that repeats ExitDialogFragment's button logic. DEFAULT_INDEX scores the
 * current rating, any other index takes the exit path, and both paths dismiss the dialog.
 */
package app.home.callbacks

import functions.ActionCallback
import kotlin.jvm.internal.Lambda

class RatingSubmitAction(
    private val dialog: ExitDialogFragment,
    private val index: Int
) : Lambda<Any?>(0), ActionCallback {

    override fun invoke() {

        when (index) {

            ExitDialogFragment.DEFAULT_INDEX -> {

                // Reads the dialog's binding, so this must run after the dialog's view exists; a
                // rating of 3.5 truncates to 3 and ends the track.
                val rating =
                    dialog.binding
                        .ratingBar
                        .getRating()

                if (rating.toInt() <= 3) {
                    dialog.listener?.onTrackEnded()
                } else {
                    dialog.listener?.onPlaybackPaused()
                }

                dialog.dismissAllowingStateLoss()
            }

            else -> {

                dialog.listener?.onPlaybackStopped()
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
