/*
 * Builds one library FastScroller for the list as soon as the object is created. Attaching happens
 * in the constructor, and afterwards only the built scroller is kept.
 */
package app.ui.widgets

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.core.util.Consumer
import androidx.recyclerview.widget.RecyclerView
import me.zhanghai.android.fastscroll.FastScroller
import me.zhanghai.android.fastscroll.FastScrollerBuilder

/**
 * Attaches the fast scroller (me.zhanghai fastscroll library) to a list with the given padding,
 * track, thumb and popup style; the library's own RecyclerView helper tracks the scroll position.
 */
class VerticalScrollAttacher(
    listView: RecyclerView,
    helper: VerticalScrollHelper,
    padding: Rect,
    trackDrawable: Drawable,
    thumbDrawable: Drawable,
    popupStyle: Consumer<TextView>,
    animationHelper: ViewWrapper
) {
    /**
     * The chain ends in build(), which attaches the scroller to listView. setAnimationHelper runs
     * inside apply, so the chain continues on the same builder.
     */
    val scroller: FastScroller = FastScrollerBuilder(listView)
        .setPadding(padding)
        .setTrackDrawable(trackDrawable)
        .setThumbDrawable(thumbDrawable)
        .setPopupStyle(popupStyle)
        .apply { setAnimationHelper(animationHelper) }
        .build()
}
