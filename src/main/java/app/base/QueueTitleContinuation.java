/*
 * Resumption state for PlayerViewModel.enqueueFolder. invokeSuspend keeps the delivered value in
 * result and calls enqueueFolder(null, this) again with this object as the continuation.
 */
package app.base;

import kotlin.coroutines.Continuation;
import coroutines.AbstractContinuation;

public final class QueueTitleContinuation extends AbstractContinuation {
    public int label;
    public Object result;
    public final PlayerViewModel queue;
    public PlayerViewModel owner;

    public QueueTitleContinuation(PlayerViewModel playerViewModel, Continuation continuation) {
        super(continuation);
        this.queue = playerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the low 31 bits, so 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.queue.enqueueFolder(null, this);
    }
}
