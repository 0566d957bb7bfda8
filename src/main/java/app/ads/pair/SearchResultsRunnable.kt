/*
 * Refreshes a media list screen after its data changes, picking the screen by type: 19 details, 20
 * folder details, 23 and 24 audio search, 25 and 26 video search, and any other value the
 * selection screen. Each branch casts target to that activity and argument to a list. It then
 * redraws the index bar through AppUtils.updateIndexBar and calls notifyDataSetChanged on the
 * adapter. Audio branches pass the songs sort type and 2, and video branches pass the videos sort
 * type and 0. The search branches also switch between the result list and its empty-state view.
 */
package app.ads.pair

import android.view.View
import app.media.AppUtils
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.details.audio.DetailsActivity
import nt.test.musicplayerx.ui.details.video.FolderDetailsActivity
import nt.test.musicplayerx.ui.search.audio.SearchActivity
import nt.test.musicplayerx.ui.search.video.AcVideoSearch
import nt.test.musicplayerx.ui.selection.audio.SelectionActivity

/**
 * Runs one list-refresh step chosen by type (19, 20, 23 and up; the other kinds were copies of
 * ExoPlayer and ad-SDK runnables that the libraries run themselves, and a language-screen ad step
 * and a premium price step that nothing builds). The target and argument must have the
 * runtime classes that branch casts to, or run throws ClassCastException.
 */
class SearchResultsRunnable(
    val type: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    /**
     * At runtime the list casts check only the List or ArrayList class, not the element type, so a
     * list of non-Media items passes here unnoticed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (type) {
            19 -> {
                val activity = target as DetailsActivity
                val mediaList = argument as List<Media>
                // The playing item is highlighted only when nowPlaying holds a value; otherwise
                // the step goes straight to the scroll.
                activity.viewModel.nowPlaying.value?.let { activity.highlightMedia(it) }
                activity.binding.rvDetails.scrollToPosition(0)
                AppUtils.updateIndexBar(
                    activity.binding.rvDetails,
                    activity.viewModel.repo.getSongsSortType(),
                    mediaList.isEmpty(),
                    2
                )
                activity.adapter.notifyDataSetChanged()
            }

            20 -> {
                val activity = target as FolderDetailsActivity
                val mediaList = argument as List<Media>
                // Unlike the other branches, the adapter is notified before the index bar is
                // updated.
                activity.adapter.notifyDataSetChanged()
                AppUtils.updateIndexBar(
                    activity.binding.fastScrollList,
                    activity.viewModel.repo.getVideosSortType(),
                    mediaList.isEmpty(),
                    0
                )
            }

            23 -> {
                val activity = target as SearchActivity
                val mediaList = argument as List<Media>

                AppUtils.updateIndexBar(
                    activity.binding.resultsList,
                    activity.viewModel.repo.getSongsSortType(),
                    mediaList.isEmpty(),
                    2
                )

                // Visibility follows the adapter's current list, while the index-bar flag comes
                // from mediaList. For example, an empty argument with a non-empty adapter list
                // shows the results but passes true to updateIndexBar.
                if (activity.mediaAdapter.currentList.isEmpty()) {
                    activity.binding.resultsList.visibility = View.GONE
                    activity.binding.noMediaInclude.root.visibility = View.VISIBLE
                } else {
                    activity.binding.resultsList.visibility = View.VISIBLE
                    activity.binding.noMediaInclude.root.visibility = View.GONE

                    // Selection flags are refreshed only when results exist and something is
                    // playing.
                    activity.viewModel.nowPlaying.value?.let {
                        SearchActivity.updateSelectionFlags(activity, it)
                    }
                }
                activity.mediaAdapter.notifyDataSetChanged()
            }

            24 -> {
                val activity = target as SearchActivity
                // An ArrayList is required here; any other List implementation throws
                // ClassCastException.
                val mediaList = argument as ArrayList<Media>

                // The result list stays visible even when empty; only the empty-state view depends
                // on mediaList.
                activity.binding.resultsList.visibility = View.VISIBLE
                activity.binding.noMediaInclude.root.visibility =
                    if (mediaList.isEmpty()) View.VISIBLE else View.GONE
                AppUtils.updateIndexBar(
                    activity.binding.resultsList,
                    activity.viewModel.repo.getSongsSortType(),
                    mediaList.isEmpty(),
                    2
                )
                activity.mediaAdapter.notifyDataSetChanged()
            }
            25 -> {
                val activity = target as AcVideoSearch
                val mediaList = argument as List<Media>

                var mediaAdapter = activity.adapter

                // As in type 23, visibility is judged from the adapter's list.
                if (mediaAdapter.currentList.isEmpty()) {
                    activity.binding.recyclerView.visibility = View.GONE
                    activity.binding.noMediaLayout.root.visibility = View.VISIBLE
                } else {
                    activity.binding.recyclerView.visibility = View.VISIBLE
                    activity.binding.noMediaLayout.root.visibility = View.GONE
                }

                AppUtils.updateIndexBar(
                    activity.binding.recyclerView,
                    activity.viewModel.repo.getVideosSortType(),
                    mediaList.isEmpty(),
                    0
                )
                mediaAdapter.notifyDataSetChanged()
            }
            26 -> {
                val activity = target as AcVideoSearch
                val mediaList = argument as ArrayList<Media>

                activity.binding.recyclerView.visibility = View.VISIBLE
                activity.binding.noMediaLayout.root.visibility =
                    if (mediaList.isEmpty()) View.VISIBLE else View.GONE
                // Type 26 also shows the search field and gives it focus, which type 25 does not.
                activity.binding.searchView.visibility = View.VISIBLE
                activity.binding.searchView.requestFocus()

                AppUtils.updateIndexBar(
                    activity.binding.recyclerView,
                    activity.viewModel.repo.getVideosSortType(),
                    mediaList.isEmpty(),
                    0
                )
                activity.adapter.notifyDataSetChanged()
            }
            else -> {
                val activity = target as SelectionActivity
                val mediaList = argument as List<Media>

                AppUtils.updateIndexBar(
                    activity.binding.recyclerView,
                    activity.viewModel.repo.getSongsSortType(),
                    mediaList.isEmpty(),
                    2
                )
                activity.adapter.notifyDataSetChanged()
            }
        }
    }
}
