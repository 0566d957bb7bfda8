package selection.tasks

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import nt.test.fastscroll.fastscroller.IndexFastScrollRecyclerView
import nt.test.musicplayerx.ui.selection.audio.SelectionRvAdapter
import nt.test.musicplayerx.ui.selection.video.VideoSelectionRvAdapter

/**
 * Type 0 is the audio list and type 1 the video list; the type decides which view-holder cast is
 * applied.
 */
class FastScrollTouchListener private constructor(private val type: Int, private val recyclerView: RecyclerView): com.bumptech.glide.f_2() {

    constructor(rv: RecyclerView): this(1, rv)

    constructor(rv: IndexFastScrollRecyclerView): this(0, rv)

    override fun G0(event: MotionEvent): TouchTarget? {
        when (type) {
            // This returns null when no child lies under the touch, and the cast throws if the
            // holder belongs to the other adapter.
            0 -> { return recyclerView.findChildViewUnder(event.x, event.y)?.let { TouchTarget(recyclerView.L(it) as SelectionRvAdapter.SelectionViewHolder, 0) } }
            else -> { return recyclerView.findChildViewUnder(event.x, event.y)?.let { TouchTarget(recyclerView.L(it) as VideoSelectionRvAdapter.VideoSelectionViewHolder, 1) } }
        }
    }
}
