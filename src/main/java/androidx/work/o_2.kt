/*
 * Presents a coroutine job as a ListenableFuture whose whole state lives in the FutureResult b.
 * The constructor hands an n_2 built from this instance to job.invokeOnCompletion, so that
 * registration happens before any caller holds the object. Each future method forwards to b,
 * except isCancelled.
 */
package androidx.work

import app.concurrent.CoroutineJob
import futures.Cancellation
import futures.FutureResult
import listenable.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class o_2(job: CoroutineJob) : ListenableFuture {
    val b = FutureResult<Any?>()

    init {
        job.invokeOnCompletion(
            false,
            true,
            n_2(
                this,
                0
            )
        )
    }

    override fun isDone(): Boolean {
        return b.isDone()
    }

    override fun get(): Any? {
        return b.get()
    }

    @Throws(InterruptedException::class, TimeoutException::class)
    override fun get(timeout: Long, unit: TimeUnit): Any? {
        return b.get(timeout, unit)
    }

    override fun addListener(listener: Runnable, executor: Executor) {
        b.addListener(listener, executor)
    }

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        return b.cancel(mayInterruptIfRunning)
    }

    override fun isCancelled(): Boolean {
        // Reads b.value directly, so the result is true only when the stored value is a
        // Cancellation; a null or any other value gives false.
        val result = b.value
        return result is Cancellation
    }
}
