/*
 * Extends ObserverCallback, so an implementation can also serve as the notification that the
 * player listener updates.
 */
package artwork

import com.google.android.exoplayer2.Player
import kotlinx.coroutines.CoroutineScope

/**
 * Target of SystemBroadcastReceiver kind 9 (the notification's action receiver): the player the
 * notification controls, whether it is shown, its instance id, and the scope the favourite
 * actions run in.
 */
interface ArtworkController : ObserverCallback {
    /**
     * Nullable, so receivers must handle the case of no player.
     */
    val session: Player?
    val active: Boolean
    val instanceId: Int
    val scope: CoroutineScope
    fun dismiss()
}
