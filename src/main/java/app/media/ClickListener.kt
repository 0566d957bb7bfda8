/*
 * Wraps a click action in the app's timing guard, so rapid repeat taps run the action only once
 * per interval.
 */
package app.media

import android.view.View

/**
 * Click handler that runs [onClick] only when the click guard lets it through: kind 0 waits
 * 700 ms between accepted clicks (AppUtils.allowClickSlow), other kinds 300 ms (allowClickFast).
 */
class ClickListener(private val kind: Int, private val onClick: () -> Any?) : View.OnClickListener {
    /**
     * A null view is allowed, because the view is not read.
     */
    override fun onClick(v: View?) {
        // For example, with kind 0, a second tap 200 ms after an accepted one is dropped, and a
        // tap 800 ms after it runs.
        if (if (kind == 0) AppUtils.allowClickSlow() else AppUtils.allowClickFast()) onClick()
    }
}

// AppUtils.helper; nothing reads its members.
class ClickHelper
