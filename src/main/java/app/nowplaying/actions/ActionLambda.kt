/*
 * Runs one sheet action chosen by an integer id, as a no-argument function. Id 0 starts a media
 * update on the IO dispatcher. Ids 1 to 7 are passed straight to onFavouriteResult, and every
 * other id is passed as 8.
 */
package app.nowplaying.actions

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActionLambda(
    private val device: SongOptionsSheet,
    private val id: Int,
) : () -> Unit {

    override fun invoke() {
        when (id) {
            0 -> {
                val media = device.media
                // Nothing is launched when the sheet has no media. The coroutine is tied to the
                // sheet's lifecycle scope.
                if (media != null) {
                    device.lifecycleScope.launch(Dispatchers.IO) {
                        MediaUpdateCoroutine(device, media).invokeSuspend()
                    }
                }
            }
            in 1..7 -> {
                device.onFavouriteResult(id, null)
            }
            else -> {
                // Negative ids and ids above 7 all fall here, so both -1 and 12 become 8.
                device.onFavouriteResult(8, null)
            }
        }
    }
}
