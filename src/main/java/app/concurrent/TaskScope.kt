package app.concurrent

/** The receiver of a coroutine block (launch / withContext) under the name its bodies use. */
typealias TaskScope = kotlinx.coroutines.CoroutineScope
