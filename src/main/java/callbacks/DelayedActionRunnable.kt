package callbacks

import app.recent.RecentVideosFragment

/**
 * Runs after the recent-videos list was committed (n_2 mode 19, kind 10): the list shows from its
 * first row.
 */
class DelayedActionRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        (target as RecentVideosFragment).binding.rvHistoryVideos.scrollToPosition(0)
    }
}
