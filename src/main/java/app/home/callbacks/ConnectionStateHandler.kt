/*
 * Reacts to a connection flag in one of two ways chosen by kind: kind 0 starts media-state
 * observation once connected, and any other kind blocks pager swiping while connected.
 */
package app.home.callbacks

import nt.test.musicplayerx.ui.home.HomeActivity

class ConnectionStateHandler(
    private val activity: HomeActivity,
    private val kind: Int
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        onConnectionChanged(p1)
    }

    fun onConnectionChanged(isConnected: Boolean) {
        when(kind) {
            0 -> {
                if (isConnected) {
                    activity.viewModel.observeMediaState(null)
                }
            }
            else -> {
                activity.binding.viewPager.isUserInputEnabled = !isConnected
            }
        }
    }
}
