/*
 * Holds app-wide callbacks; here, the fast scroller's popup style shared by every list that reads
 * it.
 */
package app.ui.styles

import android.widget.TextView
import androidx.core.util.Consumer
import me.zhanghai.android.fastscroll.PopupStyles

object AppCallbacks {
    // Popup style of the list fast scroller (the library's default square popup at the right edge).
    val popupStyle: Consumer<TextView> = PopupStyles.DEFAULT
}
