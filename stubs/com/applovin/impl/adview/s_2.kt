// Stand-in for com.applovin.impl.adview.s_2 (AppLovin SDK internal touch listener, not served), which
// the shrunk build reused for the lyrics text field of ImportLyricsDialog: while the field is touched
// its parent may not take the gesture, so the field scrolls its own text.
package com.applovin.impl.adview

import android.view.MotionEvent
import android.view.View

class s_2(private val kind: Int) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val up = event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL
        view.parent?.requestDisallowInterceptTouchEvent(!up)
        return false
    }
}
