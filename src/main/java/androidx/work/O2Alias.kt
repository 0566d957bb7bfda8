/*
 * Aliases WorkManager's SettableFuture; b returns the same future, so chained o_2.b calls all
 * reach one instance.
 */
package androidx.work

import androidx.work.impl.utils.futures.SettableFuture

/**
 * The future a coroutine job completes (n_2 mode 0). WorkManager 2.8.1 has no JobListenableFuture
 * (the tree's copy, o_2.kt, stays out of the build); its result holder is a SettableFuture, `b`.
 */
typealias o_2 = SettableFuture<Any?>

val SettableFuture<Any?>.b: SettableFuture<Any?> get() = this
