package artwork

import callback.BitmapCallback
import kotlinx.coroutines.CoroutineScope

class BitmapDeliveryContinuation(
    private val sink: BitmapCallback,
    private val holder: ArtworkHolder
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(sink) {
        // Throws if the load step left the bitmap null, which happens when both the load and the
        // default bitmap give null.
        val bitmap = holder.bitmap!!
        // Hands the loaded artwork to the manager's handler as message 1 with the callback's tag
        with(owner as ObserverCallback) {
            handler.obtainMessage(1, tag, -1, bitmap).sendToTarget()
        }
    }
}
