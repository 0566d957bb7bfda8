/*
 * Acts as a two-argument callback whose behaviour depends on kind. Kind 0 treats its target as a
 * PlayerViewModel and publishes a session id from a result bundle as the selected index. Any other
 * kind treats its target as a QueueActivity and sends a queueItemsChanged command with the moved
 * positions.
 */
package app.base

import android.os.Bundle
import nt.test.musicplayerx.ui.queue.QueueActivity

class QueueEventListener(private val target: Any, private val kind: Int) : (Any?, Any?) -> Unit {

    override fun invoke(arg1: Any?, arg2: Any?) {
        when (kind) {
            0 -> {
                val arg1 = (arg1 as Number).toInt()
                val arg2 = arg2 as Bundle?
                if (arg1 == 456) {
                    // This runs only for code 456. A null bundle skips the update, and a missing
                    // key yields 0.
                    arg2?.getInt("getSessionId")?.let { (target as PlayerViewModel).repo.selectedIndex.postValue(it) }
                }
            }
            else -> {
                // Both arguments are positions. For example, (2, 5) sends queueItemMovedFrom=2 and
                // queueItemMovedTo=5.
                val from = (arg1 as Number).toInt()
                val to = (arg2 as Number).toInt()
                (target as QueueActivity).viewModel.serviceConnection.sendCommand(
                    "queueItemsChanged",
                    Bundle().apply {
                        putInt("queueItemMovedFrom", from)
                        putInt("queueItemMovedTo", to)
                    },
                    ActionCallback(1) {}
                )
            }
        }
    }
}
