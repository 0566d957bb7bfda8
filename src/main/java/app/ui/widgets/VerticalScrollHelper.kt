/*
 * Gives the height of the first attached child, including decorations and margins, and returns the
 * layout manager only when it is a vertical LinearLayoutManager.
 */
package app.ui.widgets

import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.ScrollConfig

class VerticalScrollHelper(private val mView: RecyclerView, private val callback: ScrollConfig) {
    /**
     * Reused on every call so no Rect is allocated per measurement.
     */
    private val bounds = Rect()

    fun getFirstItemHeight(): Int {
        if (mView.childCount == 0) return 0
        mView.getDecoratedBoundsWithMargins(
            mView.getChildAt(0),
            bounds
        )
        return bounds.height()
    }

    /**
     * Returns null for other managers or for horizontal orientation. Subclasses such as
     * GridLayoutManager pass when they are vertical.
     */
    fun getVerticalLayoutManager(): LinearLayoutManager? =
        (mView.layoutManager as? LinearLayoutManager)?.takeIf { it.orientation == LinearLayoutManager.VERTICAL }
}
