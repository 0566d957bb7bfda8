/*
 * Turns observed values for the search screen into view updates, with actionId choosing how the
 * untyped value is read. The branch for other ids handles the connection state, and on a true
 * value it creates the other observers. It subscribes to the root media node with observer 0 for
 * the result list. It also registers observers 1 to 3 for the now-playing item, the play/pause
 * icon and the position, each tied to the activity's lifecycle.
 */
package search

import android.view.View
import app.ui.binders.ResultCallback
import com.bumptech.glide.Glide
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.search.audio.SearchActivity
import folderdetails.SwitchObserver
import app.ads.pair.SearchResultsRunnable

class SearchObserver(
    val activity: SearchActivity,
    val actionId: Int,
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (actionId) {
            0 -> {
                val list = data as List<Media>
                // An empty result keeps the old mediaList and swaps the list view for the
                // empty-state view.
                if (list.isNotEmpty()) {
                    activity.mediaList.clear()
                    activity.mediaList.addAll(list)

                    // Marks the item that is currently playing
                    val playing = activity.viewModel.nowPlaying.value
                    val index = playing?.let { lastValue ->
                        activity.mediaList.indexOfFirst { item ->
                            item.mediaId == lastValue.mediaId
                        }
                    } ?: -1

                    // When nothing plays or the playing item is not in the results, index stays -1
                    // and no entry is flagged.
                    if (index != -1) {
                        activity.mediaList[index].flag = 1
                    }
                    // The adapter gets only titles containing the search text, compared in lower
                    // case: the query "love" matches "Lovely Day". mediaList keeps every item, and
                    // a flagged item is the same object in both lists.
                    val filteredList = activity.mediaList.filter { item ->
                        item.title.lowercase().contains(activity.binding.searchView.query.toString().lowercase())
                    }
                    val runnable = SearchResultsRunnable(24, activity, filteredList)
                    activity.mediaAdapter.submitList(filteredList, runnable)
                } else {
                    activity.binding.resultsList.visibility = View.GONE
                    activity.binding.noMediaInclude.root.visibility = View.VISIBLE
                }
            }

            1 -> {
                val item = data as Media
                SearchActivity.updateSelectionFlags(activity, item)
                // The bar's max comes from the item's duration, or 0 when the duration is null; id
                // 3 writes positions against it.
                activity.binding.progressBar.max = item.duration?.toInt() ?: 0
            }

            2 -> {
                val state = data as Int
                Glide.with(activity).load(state).into(activity.binding.arrowIcon)
            }

            3 -> {
                val time = data as Long
                activity.binding.progressBar.progress = time.toInt()
            }

            else -> {
                val isConnected = data as Boolean
                if (isConnected) {
                    activity.viewModel.observeMediaState(null)
                    // With options of its own: a plain subscription would take the Songs tab's callback.
                    activity.viewModel.serviceConnection.subscribe(
                        "/",
                        android.os.Bundle(),
                        ResultCallback(SearchObserver(activity, 0), 0)
                    )
                    activity.viewModel.nowPlaying.observe(activity, SwitchObserver(SearchObserver(activity, 1), 22))
                    activity.viewModel.mediaButtonRes.observe(activity, SwitchObserver(SearchObserver(activity, 2), 23))
                    activity.viewModel.timeStamp.observe(activity, SwitchObserver(SearchObserver(activity, 3), 24))
                }
            }
        }
    }

}
