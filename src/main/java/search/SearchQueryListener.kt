/*
 * Filters a screen's full media list on every keystroke and submits the matches to that screen's
 * adapter. It also stores the raw query on the screen. Any kind other than 0 takes the video
 * branch.
 */
package search

import androidx.appcompat.widget.SearchView
import app.ads.pair.SearchResultsRunnable
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.search.audio.SearchActivity
import nt.test.musicplayerx.ui.search.video.AcVideoSearch

/**
 * Query listener of the search field: kind 0 filters the audio search results, kind 1 the video
 * results, by a case-insensitive part of the title.
 */
class SearchQueryListener(private val owner: Any, private val kind: Int) : SearchView.OnQueryTextListener {

    /**
     * Returning false lets SearchView carry out its default submit action; this listener does its
     * work only as the text changes.
     */
    override fun onQueryTextSubmit(query: String?): Boolean = false

    override fun onQueryTextChange(newText: String?): Boolean {
        // A null query is filtered like a cleared field, which every title contains, so the whole
        // list comes back.
        val text = (newText ?: "").lowercase()
        when (kind) {
            0 -> {
                val activity = owner as SearchActivity
                // The query is stored exactly as typed, not lowercased.
                activity.searchQuery = newText
                // The filter runs over the full list each time, not the last result, so deleting
                // characters widens the matches again.
                val filtered = activity.mediaList.filter { it.title.lowercase().contains(text) }
                // ListAdapter runs the runnable only after this list has been diffed and
                // committed.
                activity.mediaAdapter.submitList(filtered, SearchResultsRunnable(23, activity, filtered))
            }

            else -> {
                val search = owner as AcVideoSearch
                search.query = newText
                val filtered = search.mediaResults.filter { (it as Media).title.lowercase().contains(text) }
                search.adapter.submitList(filtered, SearchResultsRunnable(25, search, filtered))
            }
        }
        // True marks the change as handled.
        return true
    }
}
