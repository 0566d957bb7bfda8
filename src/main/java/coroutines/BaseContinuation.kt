@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package coroutines

/** Kotlin's own base of compiled suspend lambdas (internal to the standard library). */
typealias BaseContinuation = kotlin.coroutines.jvm.internal.ContinuationImpl

/** Kotlin's marker for a continuation whose interception was released. */
typealias ReleasedContinuation = kotlin.coroutines.jvm.internal.CompletedContinuation
