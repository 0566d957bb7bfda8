/*
 * Asks in the service's coroutineScope whether a song id has any playlist entries, then runs
 * ResultWork on the main dispatcher with that answer and the given player, force flag and bitmap.
 */
package artwork

import android.graphics.Bitmap
import c5.h2_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class ResultContinuation(
    private val service: ObserverCallback,
    private val id: Long,
    private val player: h2_2?,
    private val force: Boolean,
    private val bitmap: Bitmap?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with (service) {
            // This waits for the count, and a null count is treated as 0, so the answer is false.
            val isPlaylist = coroutineScope.async(block = PositiveCheckContinuation(id, this)).await()
            withContext(
                dispatchers.main,
                ResultWork(this, player, isPlaylist, force, bitmap)
            )
        }
    }
}
