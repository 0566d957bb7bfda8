/*
 * Carries one favourite-check result to showFavourite as a suspend block that takes a
 * CoroutineScope. The check must already have run before this object is built.
 */
package artwork

import android.graphics.Bitmap
import c5.h2_2
import kotlinx.coroutines.CoroutineScope

/**
 * The main-thread end of ResultContinuation: the notification takes the favourite state that was
 * checked for [player]'s item ([isFavourite]: the item is in playlist 1) and is redrawn when it
 * changed or [force] is set. [bitmap] is not used: the artwork comes through ArtworkLoadContinuation.
 */
class ResultWork(
    private val service: ObserverCallback,
    private val player: h2_2?,
    private val isFavourite: Boolean,
    private val force: Boolean,
    @Suppress("UNUSED_PARAMETER") bitmap: Bitmap?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Which action to show and whether to redraw are decided by the ObserverCallback
        // implementation.
        service.showFavourite(player, isFavourite, force)
    }
}
