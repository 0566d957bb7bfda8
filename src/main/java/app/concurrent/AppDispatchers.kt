/*
 * Two objects that expose kotlinx.coroutines' IO dispatcher under several field names. Every field
 * holds the same IO instance, so work sent through any of them shares one thread pool.
 */
package app.concurrent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers as KDispatchers

/** kotlinx.coroutines dispatchers under the names the callers use: background work runs on IO. */
object AppDispatchers {
    @JvmField
    val background: CoroutineDispatcher = KDispatchers.IO

    @JvmField
    val IO: CoroutineDispatcher = KDispatchers.IO
}

/** The same IO dispatcher under the short names some callers use (b, io, IO). */
object Dispatchers {
    /**
     * b, io and IO are interchangeable, and the choice of name has no effect on where the work
     * runs.
     */
    @JvmField
    val b: CoroutineDispatcher = KDispatchers.IO

    @JvmField
    val io: CoroutineDispatcher = KDispatchers.IO

    @JvmField
    val IO: CoroutineDispatcher = KDispatchers.IO
}
