package app.concurrent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Dispatchers the screens start their database/file work on. */
object AppDispatchers {
    val background: CoroutineDispatcher = Dispatchers.IO
}
