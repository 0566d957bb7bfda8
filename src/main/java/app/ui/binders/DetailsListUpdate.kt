/*
 * Delivers loaded data to the details activity as a one-argument function whose mode, fixed at
 * construction, decides how the argument is read. In MODE_AD it stores an InterAdPair on the
 * activity. Any other mode takes a media list, updates the views, rebuilds detailsItems, and
 * passes a search-filtered copy, with the playing row marked, to updateAdapter.
 */
package app.ui.binders

import android.view.View
import kotlin.jvm.internal.Lambda
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.service.MediaPlayerService
import nt.test.musicplayerx.ui.details.audio.DetailsActivity
import nt.test.musicplayerx.utils.adsManager.InterAdPair

class DetailsListUpdate(
    val activity: DetailsActivity,
    val mode: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

    companion object {
        const val MODE_AD = 0
    }

    override fun invoke(param: Any?) {
        when (mode) {
            MODE_AD -> {
                activity.interAdPair = param as InterAdPair
            }
            else -> {
                val folders = param as List<Media>
                with(activity.binding) {
                    srlDetails.isRefreshing = false
                    // Example: with playback pending and 10 items, the spinner shows and the empty
                    // view hides; with nothing pending and 0 items, the reverse; with playback
                    // pending and 0 items, both hide.
                    pblLoading.visibility =
                        if (MediaPlayerService.isPlaybackPending && folders.isNotEmpty()) View.VISIBLE else View.GONE
                    layoutNoMediaFound.root.visibility =
                        if (folders.isEmpty() && !MediaPlayerService.isPlaybackPending) View.VISIBLE else View.GONE
                }
                // detailsItems keeps the unfiltered list. A null size becomes 0.
                activity.detailsItems = ArrayList(folders.map { item ->
                    DetailsItem(
                        item.mediaId,
                        item.title,
                        item.size ?: 0L,
                        item.path,
                        item.thumbnailPath,
                        item.duration,
                        item.year,
                        item.artist
                    )
                })
                // Case-insensitive substring match against the trimmed query: "  Rock " becomes
                // "rock" and matches "Hard ROCK Song".
                val filtered =
                    activity.detailsItems.filter {
                        it.title.lowercase().contains(
                            activity.searchQuery.trim().toString()
                                .lowercase()
                        )
                    }

                // The lookup runs over the filtered list, so only a playing item that survives the
                // search can be matched.
                val playingItem = filtered.find {
                    activity.viewModel.nowPlaying.value?.mediaId == it.mediaId
                }
                filtered.forEach {
                    it.isPlaying = playingItem?.mediaId == it.mediaId
                }
                activity.updateAdapter(ArrayList(filtered), activity.firstLaunch)
            }
        }
    }

}
