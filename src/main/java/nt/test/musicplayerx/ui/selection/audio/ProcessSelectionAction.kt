/*
 * Starts deleting the files behind the selected items and does nothing when the selection is
 * empty.
 */
package nt.test.musicplayerx.ui.selection.audio

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProcessSelectionAction (
	private val activity: SelectionActivity
) : () -> Unit {

	override fun invoke() {

		if (activity.selectedItems.isNotEmpty()) {
			// The URI list is built when this coroutine runs on the main thread, not when the
			// click happens.
			activity.lifecycleScope.launch(Dispatchers.Main) {
				// The selected files are deleted; DeleteResultListener reports the result.
				activity.deleteMedia(ArrayList(activity.selectedItems.map { it.contentUri }), DeleteResultListener(activity))
			}
		}
	}
}
