/*
 * Loads a bitmap from a file path in a coroutine and stores it in the shared holder, falling back
 * to the holder's default. It then switches to the request scope's coroutine context and runs
 * BitmapDeliveryContinuation there, which reads the stored bitmap.
 */
package artwork

import callback.BitmapCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import notification.NotificationHelper
import app.media.AppUtils

class ArtworkLoadContinuation(
    private val holder: ArtworkHolder,
    private val path: String,
    private val request: NotificationHelper,
    private val target: BitmapCallback
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(holder) {
            // Assigned before the context switch below, because the delivery step reads
            // holder.bitmap and expects it to be non-null.
            bitmap = AppUtils.loadBitmap(request.context, path, null, null) ?: defaultBitmap.value
            withContext(
                (request.scope as CoroutineScope).coroutineContext,
                BitmapDeliveryContinuation(target, this)
            )
        }
    }
}
