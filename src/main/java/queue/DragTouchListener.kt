package queue

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.queue.QueueActivity

class DragTouchListener(
    val media: Media,
    val touchHelper: ItemTouchHelper?,
    val viewHolder: QueueItemViewHolder,
    val activity: QueueActivity
)
    : View.OnTouchListener {
    /**
     * Returning true consumes every touch; a missing file leads to deletion instead of a drag.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (media.doesFileExists()) {
            // Does nothing when touchHelper is null.
            touchHelper?.startDrag(viewHolder)
        } else {
            activity.viewModel.deleteMedia(media, QueueActionLambda(activity, 2))
        }
        return true
    }
}
