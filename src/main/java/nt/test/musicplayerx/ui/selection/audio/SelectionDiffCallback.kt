/*
 * Tells ListAdapter which rows changed by comparing Selection items with isEquals.
 */
package nt.test.musicplayerx.ui.selection.audio

import androidx.recyclerview.widget.DiffUtil

/**
 *  This is for detecting change in list
 */

class SelectionDiffCallback : DiffUtil.ItemCallback<SelectionActivity.Selection>() {

	/**
	 * Identity and content use the same check. So any difference isEquals sees makes ListAdapter
	 * treat the row as removed and inserted rather than updated.
	 */
	override fun areItemsTheSame(
		oldItem: SelectionActivity.Selection,
		newItem: SelectionActivity.Selection
	): Boolean {

		return oldItem.isEquals(newItem)
	}

	override fun areContentsTheSame(
		oldItem: SelectionActivity.Selection,
		newItem: SelectionActivity.Selection
	): Boolean {

		return oldItem.isEquals(newItem)
	}

}
