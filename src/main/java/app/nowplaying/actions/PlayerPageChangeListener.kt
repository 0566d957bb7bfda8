/*
 * Starts playback of the page a user swipes to in the player pager. The state callback records
 * when a drag begins and, on idle, stores the settled page. The selection callback plays the new
 * page only if a drag preceded it, so page changes made without dragging play nothing.
 */
package app.nowplaying.actions

import kotlin.math.max
import kotlin.math.min
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.player.audio.audioPlayer.NowPlayingActivity

internal class PlayerPageChangeListener(
    private val activity: NowPlayingActivity,
) : g2.j_2() {

    private var userScrolling = false
    /**
     * Starts at the repository's current queue index until the pager first goes idle.
     */
    private var settledPosition = activity.viewModel.repo.currentQueueIndex()
    private var selectedPosition = 0

    override fun a(state: Int) {
        // 0: idle, 1: dragging
        when (state) {
            1 -> userScrolling = true
            0 -> {
                settledPosition = activity.binding.pager.currentItem
                userScrolling = false
            }
        }
    }

    override fun c(position: Int) {
        selectedPosition = position
        if (userScrolling) {
            playoutPreviousOrHold()
            // Cleared so that further selections in the same gesture do not start playback again.
            userScrolling = false
        }
    }

    private fun playoutPreviousOrHold() {
        val adapter = activity.adapter
        if (adapter.itemCount <= 0) {
            return
        }

        when {
            // For example, with the pager settled at 3, selecting 2 plays index 2. Selecting 5 in
            // a four-item list takes the next branch and plays index min(5, 3) = 3. Equal
            // positions play nothing.
            selectedPosition < settledPosition -> {
                val targetIndex = max(selectedPosition, 0)
                activity.viewModel.playMediaDefaults((adapter.currentList[targetIndex] as Media).mediaId)
            }

            selectedPosition != settledPosition -> {
                val targetIndex = min(selectedPosition, adapter.itemCount - 1)
                activity.viewModel.playMediaDefaults((adapter.currentList[targetIndex] as Media).mediaId)
            }
        }
    }
}
