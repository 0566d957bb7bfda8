/*
 * Keeps the touch and position state of a fast scroller over two views and moves the thumb by
 * translationY inside the track. Callers record the touch coordinates in the public fields and
 * compare the movement with touchSlop. thumbOffset and dragging change only through updateDragging
 * and moveThumbTo.
 */
package app.ui.widgets

import android.graphics.Rect
import android.view.View
import android.view.ViewConfiguration

/**
 * Drag state of a fast scroller: a [thumb] that moves along a [track]; CallbackAdapter.onTouchEvent
 * drives it from touch events.
 */
class FastScroller(val track: View, val thumb: View) {
    var enabled = true
    /**
     * The platform's drag threshold in pixels, read once from the track's context.
     */
    val touchSlop = ViewConfiguration.get(track.context).scaledTouchSlop
    var downX = 0f
    var downY = 0f
    var lastY = 0f
    /**
     * These two fields hold the touch y and the thumb offset at the start of a drag, so the drag
     * can be measured from where it began.
     */
    var dragStartY = 0f
    var dragStartOffset = 0
    var thumbOffset = 0
        private set
    var dragging = false
        private set
    /**
     * Read live from the view, so it is 0 until the thumb is laid out.
     */
    val thumbHeight: Int get() = thumb.height

    /** The track's area, or null before it is laid out. */
    fun bounds(): Rect? = if (track.height == 0) null else Rect(track.left, track.top, track.right, track.bottom)

    /**
     * Uses the layout bounds shifted only vertically. For example, top 0, bottom 40 and
     * translationY 100 accept y from 100 up to but not including 140.
     */
    fun isTouchInside(view: View, x: Float, y: Float): Boolean =
        x >= view.left && x < view.right && y >= view.top + view.translationY && y < view.bottom + view.translationY

    fun updateDragging(dragging: Boolean) {
        this.dragging = dragging
        // Setting isPressed puts the thumb drawable in its pressed state while dragging.
        thumb.isPressed = dragging
    }

    /** Moves the thumb to [offset] from the top of the track, kept inside the track. */
    fun moveThumbTo(offset: Int) {
        // The offset is clamped to the range from 0 to track height minus thumb height. For
        // example, a track of 500 and a thumb of 40 turn 600 into 460 and -10 into 0. A thumb
        // taller than the track stays at 0.
        thumbOffset = offset.coerceIn(0, (track.height - thumbHeight).coerceAtLeast(0))
        thumb.translationY = thumbOffset.toFloat()
    }
}
