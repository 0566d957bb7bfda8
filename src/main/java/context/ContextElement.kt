package context

/** A coroutine context element (kotlin.coroutines). */
typealias ContextElement = kotlin.coroutines.CoroutineContext.Element
