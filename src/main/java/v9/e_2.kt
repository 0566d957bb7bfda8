package v9

/** Kotlin callers' short name of Continuation (Java callers name kotlin.coroutines.Continuation). */
typealias e_2<T> = kotlin.coroutines.Continuation<T>
