/*
 * Forwards a launch request to CoroutineLauncher.launch with all four arguments unchanged and
 * returns its Job, so Java callers can reach it statically.
 */
package qd

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/** kotlinx.coroutines launch under the short name ItemBinder calls: z = launch (see CoroutineLauncher). */
object b_2 {
    @JvmStatic
    fun z(scope: CoroutineScope, context: CoroutineContext?, block: Any, defaults: Int): Job =
        coroutines.CoroutineLauncher.launch(scope, context, block, defaults)
}
