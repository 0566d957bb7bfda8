package selection.tasks

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import nt.test.fastscroll.fastscroller.IndexFastScrollRecyclerView

/**
 * Type 0 is the audio list and type 1 the video list; both report the row under the touch with its
 * stable id as the selection key.
 */
class FastScrollTouchListener private constructor(private val type: Int, private val recyclerView: RecyclerView): ItemDetailsLookup<Long>() {

    constructor(rv: RecyclerView): this(1, rv)

    constructor(rv: IndexFastScrollRecyclerView): this(0, rv)

    override fun getItemDetails(e: MotionEvent): ItemDetails<Long>? {
        val view = recyclerView.findChildViewUnder(e.x, e.y) ?: return null
        val holder = recyclerView.getChildViewHolder(view)
        return object : ItemDetails<Long>() {
            override fun getPosition(): Int = holder.absoluteAdapterPosition
            override fun getSelectionKey(): Long = holder.itemId
        }
    }
}
