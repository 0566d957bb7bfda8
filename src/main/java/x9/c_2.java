/*
 * Adapts Kotlin's suspend-function state machine to a Java subclass: invokeSuspend, which the
 * coroutine machinery calls on each resume, hands its result to e.
 */
package x9;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Kotlin's ContinuationImpl (state of a suspend function) under its short name: e = invokeSuspend. */
public abstract class c_2 extends ContinuationImpl {

    public c_2(Continuation completion) {
        super(completion);
    }

    public abstract Object e(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return e(result);
    }
}
