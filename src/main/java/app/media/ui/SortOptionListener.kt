/*
 * Handles clicks on sort sheet rows. Codes 0 to 6 set the sort type, 7 sets order 0, and any other
 * code sets order 1; the labels refresh after each click.
 */
package app.media.ui

import android.view.View

class SortOptionListener(private val owner: SortOptionsSheet, private val action: Int) : View.OnClickListener {
	override fun onClick(view: View) {
		when (action) {
			0, 1, 2, 3, 4, 5, 6 -> {
				owner.sortType = action
				owner.updateSortLabels()
			}
			7 -> {
				owner.orderIndex = 0
				owner.updateSortLabels()
			}
			else -> {
				owner.orderIndex = 1
				owner.updateSortLabels()
			}
		}
	}
}
