/*
 * Handles values delivered to the folder details screen, chosen by kind. Kind 0 stores a loaded
 * interstitial ad pair on the activity. Kind 1 shows a loaded media list. Any other kind reads the
 * value as a connection flag. When the flag is true, it loads the folder's children with a kind 1
 * instance as the result handler, so one branch feeds the next. It also starts the now-playing
 * observer at that point.
 */
package folderdetails

import nt.test.musicplayerx.ui.details.video.FolderDetailsActivity
import nt.test.musicplayerx.utils.adsManager.InterAdPair
import app.ads.pair.SearchResultsRunnable
import app.ui.binders.DetailsAdapter

class VideoDetailsCallback(
    @JvmField val activity: FolderDetailsActivity,
    @JvmField val kind: Int
) : (Any?) -> Any {

    override fun invoke(p: Any?): Any {
        when (kind) {
            0 -> {
                activity.interAdPair = p as InterAdPair
            }
            1 -> {
                // Unchecked cast: a non-list value throws ClassCastException here.
                val list = p as List<Any?>
                val binding = activity.binding
                // View.GONE
                binding.loadingBar.setVisibility(8)
                binding.refreshLayout.setRefreshing(false)

                val isEmpty = list.isEmpty()
                // View.VISIBLE when the list is empty, View.GONE otherwise
                binding.noMediaInclude.root.setVisibility(if (isEmpty) 0 else 8)
                // The list is handed on to the runnable as well, so it can act once the adapter
                // has applied the list.
                activity.adapter.submitList(list, SearchResultsRunnable(20, activity, list))
            }
            else -> {
                val isConnected = p as Boolean
                // A false flag does nothing: no load and no observer.
                if (isConnected) {
                    val viewModel = activity.viewModel
                    val onSuccess = VideoDetailsCallback(activity, 1)

                    // A missing intent or extra falls back to "-" as the folder name.
                    val folderName = activity.intent?.getStringExtra("folderDetailsFolderName")
                    viewModel.loadChildren("__VIDEOS_FOLDER__", folderName ?: "-") { onSuccess.invoke(it) }
                    // Observer kind 3 takes its default branch and sets the paging bar's maximum
                    // from the playing media's duration.
                    activity.viewModel.nowPlaying.observe(activity, VideoDetailsObserver(activity, 3))
                }
            }
        }
        return Unit
    }
}
