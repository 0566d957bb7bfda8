/*
 * Runnable whose mode 0 shows the close button and flags it for restoring, while any other mode
 * runs two helper calls and finishes the activity.
 */
package app.premium

import android.view.View
import com.bumptech.glide.c_2
import l3.y_2
import nt.test.musicplayerx.ui.premium.PremiumActivity

class PremiumTask(private val activity: PremiumActivity, val mode: Int): Runnable {
	override fun run() {
		when(mode) {
			0 -> {
				activity.binding.btnClose.visibility = View.VISIBLE
				activity.shouldRestoreCloseButton = true
			}
			else -> {
				c_2.C0(activity, true)
				y_2.r0(activity)
				activity.finish()
			}
		}
	}
}
