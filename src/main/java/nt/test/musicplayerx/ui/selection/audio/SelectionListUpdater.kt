/*
 * Turns each incoming Media into a Selection row and submits the rows to the adapter, then applies
 * a pending preselection once. An empty list instead starts EmptyCheckCoroutine on the IO
 * dispatcher.
 */
package nt.test.musicplayerx.ui.selection.audio

import androidx.recyclerview.widget.g0
import androidx.lifecycle.lifecycleScope
import app.ads.pair.SearchResultsRunnable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nt.test.musicplayerx.data.Media
import selection.tasks.EmptyCheckCoroutine

class SelectionListUpdater (
	private val activity: SelectionActivity
) : (List<Media>) -> Unit {

	override fun invoke(list: List<Media>) {

		if (list.isNotEmpty()) {

			activity.adapter.submitList(
				list.map {
					SelectionActivity.Selection(
						mediaId = it.mediaId,
						title = it.title,
						contentUri = it.contentUri!!,
						path = it.path,
						thumbnailPath = it.thumbnailPath,
						size = it.size,
						folder = it.folder
					)
				},
				SearchResultsRunnable(27, activity, list)
			)

			// -1 means nothing to preselect. The index is reset afterwards so a later list update
			// does not toggle the row back off.
			if (
				activity.preSelectedIndex != -1
				&&
				activity.preSelectedIndex < activity.adapter.itemCount
			) {

				activity.binding.recyclerView
					.scrollToPosition(
						activity.preSelectedIndex
					)

				activity.adapter.toggleSelectionAt(
					index = activity.preSelectedIndex
				)

				activity.preSelectedIndex = -1
			}
		}

		else {
			activity.lifecycleScope.launch(Dispatchers.IO) {
				EmptyCheckCoroutine(activity)
			}
		}
	}
}
