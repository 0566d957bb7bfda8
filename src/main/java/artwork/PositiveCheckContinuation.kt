package artwork

import kotlinx.coroutines.CoroutineScope

class PositiveCheckContinuation(
    private val id: Long,
    private val service: ObserverCallback
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = with(service) {
        // Any count above zero counts as present; zero or negative gives false.
        val countInPlaylist = repository.countSongInPlaylist(id)
            ?: 0 // The count is null when the database gives no row.
        countInPlaylist > 0
    }
}
