/*
 * Clears the activity's restoreScrollPending flag once the pager stops moving; the dragging and
 * settling states leave the flag as it is.
 */
package xc

import androidx.viewpager2.widget.ViewPager2
import nt.test.musicplayerx.ui.player.audio.audioPlayer.NowPlayingActivity

/** Page callback of the now-playing pager: a settled pager ends a pending scroll restore. */
class PageScrollCallback(private val activity: NowPlayingActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager2.SCROLL_STATE_IDLE) activity.restoreScrollPending = false
    }
}
