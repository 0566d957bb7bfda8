/*
 * An object holding the IO dispatcher as a static field.
 */
package app.concurrent

import kotlinx.coroutines.Dispatchers

/** The dispatcher the premium screen's billing re-check runs on. */
object CoroutineDispatchers {
    @JvmField
    val dispatcher = Dispatchers.IO
}
