/*
 * Setting this empty handler makes a view clickable, so the view consumes taps.
 */
package clicks

import android.view.View

/** Click listener of an overlay: it takes the tap so that the views under it do not get it. */
class ToggleClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {}
}
