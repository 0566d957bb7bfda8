package coroutines

import com.bumptech.glide.c_2
import app.concurrent.q_2
import v9.i_2

public abstract class AbstractContinuation(
    completion: v9.e_2<Any?>?,
    val contextOrNull: i_2?
) :
    BaseContinuation(completion) {
    public constructor(completion: v9.e_2<Any?>?) :
            this(completion, completion?.context)

    /**
     * Reading context throws if the continuation was built without one.
     */
    final override val context: i_2
        get() = contextOrNull!!

    @Transient
    var intercepted: v9.e_2<Any?>? = null
    final override fun releaseIntercepted() {
        val intercepted = intercepted
        // Nothing is released when no interception happened or the continuation intercepted
        // itself.
        if (intercepted != null && intercepted !== this) {
            v9.f_2.v8
            var helper = context.l(r.a_2.g)!!
            helper as v9.f_2 as q_2
            intercepted as ma.f_2
            // Wait until the continuation is no longer claimed for reuse
            while (ma.f_2.j.get(intercepted) === c_2.d) {
            }
            (ma.f_2.j.get(intercepted) as? ka.e_2)?.k()
        }
        // The released marker is stored unconditionally, even when nothing was intercepted.
        this.intercepted = ReleasedContinuation.instance
    }
}
