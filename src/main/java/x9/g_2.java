/*
 * Lets Java code write a Kotlin suspend lambda by implementing e and c, while the final
 * invokeSuspend and create forward to them.
 */
package x9;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Kotlin's SuspendLambda under the short names its Java subclasses use: e = invokeSuspend,
 * c = create.
 */
public abstract class g_2 extends SuspendLambda {

    public g_2(Continuation completion) {
        // Arity 2 declares a lambda taking one value plus its continuation, the pair that create
        // receives.
        super(2, completion);
    }

    public abstract Object e(Object result);

    public abstract Continuation c(Object value, Continuation completion);

    @Override
    protected final Object invokeSuspend(Object result) {
        return e(result);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return c(value, completion);
    }
}
