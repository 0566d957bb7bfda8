/*
 * Hands a media list to the songs adapter in two stages chosen by kind; the first stage only adds
 * a 100 ms delay.
 */
package app.media.ui

import android.os.Handler
import android.os.Looper
import nt.test.musicplayerx.data.Media

class DelayedListRunnable(
    private val fragment: SongsFragment,
    private val list: List<Media>,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {

            // First post: waits 100ms then posts second stage
            0 -> {
                Handler(Looper.getMainLooper()).postDelayed(
                    DelayedListRunnable(fragment, list, 1),
                    100L
                )
            }

            // submit list to adapter
            else -> {
                // The commit callback scrolls to the top and redoes fast scrolling once the
                // adapter has applied the list.
                fragment.songsAdapter.submitList(list as ArrayList<Media>, ViewRefreshRunnable(fragment, 1))
            }
        }
    }
}
