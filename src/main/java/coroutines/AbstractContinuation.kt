@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

public abstract class AbstractContinuation(
    completion: Continuation<Any?>?,
    val contextOrNull: CoroutineContext?
) :
    BaseContinuation(completion, contextOrNull) {
    public constructor(completion: Continuation<Any?>?) :
            this(completion, completion?.context)

    /**
     * Reading context throws if the continuation was built without one.
     */
    final override val context: CoroutineContext
        get() = contextOrNull!!

    @Transient
    var intercepted: Continuation<Any?>? = null
    final override fun releaseIntercepted() {
        // The base class hands the continuation its interceptor made back to that interceptor
        // (the dispatcher), when there is one.
        super.releaseIntercepted()
        // The released marker is stored unconditionally, even when nothing was intercepted.
        this.intercepted = ReleasedContinuation
    }
}
