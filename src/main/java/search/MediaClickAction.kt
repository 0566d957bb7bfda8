/*
 * Handles a tap on a search result as a no-argument callback whose actionId picks the outcome: 0
 * plays the item, 1 opens its options sheet, and any other id asks to delete it. For 0 and 1, a
 * file that no longer exists is deleted through the view model instead, with a follow-up action
 * that shows a file-not-found toast.
 */
package search

import app.media.showSafely
import androidx.lifecycle.lifecycleScope
import app.base.BaseMediaActivity
import app.ui.binders.DeleteCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.search.audio.SearchActivity
import app.media.AppUtils

class MediaClickAction(
    val media: Media,
    val activity: SearchActivity,
    val actionId: Int
) : () -> Unit {
    override fun invoke() {
        performClick()
    }

    /**
     * The two-argument form fixes actionId at 2, which falls through to the delete request.
     */
    constructor(activity: SearchActivity, media: Media) : this(media, activity, 2)

    fun performClick() {
        val searchActivity = activity
        val clickedMedia = media
        when (actionId) {
            0 -> {
                if (clickedMedia.doesFileExists()) {
                    // Saves the shown results as the queue, then plays the clicked item
                    searchActivity.lifecycleScope.launch(Dispatchers.IO) {
                        searchActivity.viewModel.setQueue(searchActivity.mediaAdapter.currentList.map { it.mediaId })
                        searchActivity.viewModel.startPlayback(
                            clickedMedia.mediaId,
                            SearchActivityAction(searchActivity, 4)
                        )
                    }
                } else {
                    searchActivity.viewModel.deleteMedia(clickedMedia, SearchActivityAction(searchActivity, 0))
                }
            }

            1 -> {
                if (clickedMedia.doesFileExists()) {
                    // The song is set before the sheet is shown, so the sheet acts on this item.
                    searchActivity.optionsListener.song = clickedMedia
                    searchActivity.optionsListener.showSafely(searchActivity.supportFragmentManager, "BS_SearchAudio_Options_Dialog")
                } else {
                    searchActivity.viewModel.deleteMedia(clickedMedia, SearchActivityAction(searchActivity, 1))
                }
            }

            else -> {
                BaseMediaActivity.requestDelete(
                    searchActivity,
                    clickedMedia,
                    DeleteCallback(11, searchActivity, clickedMedia)
                )
            }
        }
    }
}
