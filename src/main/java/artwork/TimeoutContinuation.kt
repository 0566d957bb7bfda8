package artwork

import kotlinx.coroutines.CoroutineScope

class TimeoutContinuation(
    private val timeout: Long,
    private val service: ObserverCallback
) : suspend (CoroutineScope) -> Unit {
    /** The form SystemBroadcastReceiver builds it in (id, continuation, notification). */
    constructor(timeout: Long, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?, service: ObserverCallback) : this(timeout, service)

    override suspend fun invoke(scope: CoroutineScope) {
        with(service) {
            // -1 means there is no id to act on
            if (timeout == -1L) return
            // Refresh runs only after the id was added.
            repository.addToFavorites(timeout)
            refresh()
        }
    }
}
