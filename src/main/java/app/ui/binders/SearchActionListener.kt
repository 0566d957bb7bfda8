/*
 * When the editor reports action id 6, it filters the details list by the trimmed search text. It
 * returns false either way.
 */
package app.ui.binders

import android.view.KeyEvent
import android.widget.TextView
import nt.test.musicplayerx.ui.details.audio.DetailsActivity

class SearchActionListener(private val activity: DetailsActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == 6) {
            val text = activity.binding.etSearch.text
            activity.filterItems("${text?.trim()}")
        }
        return false
    }
}
