/*
 * Resumption state for the static PlayerViewModel.trimQueueFront. invokeSuspend stores the
 * delivered value in result, flags label and calls trimQueueFront with the captured view model, 0L
 * and this object.
 */
package app.base;

import kotlin.coroutines.Continuation;
import coroutines.AbstractContinuation;

public final class QueueRefreshContinuation extends AbstractContinuation {
    public int label;
    public Object result;
    public final PlayerViewModel queue;
    public PlayerViewModel owner;
    public long position;

    public QueueRefreshContinuation(PlayerViewModel playerViewModel, Continuation continuation) {
        super(continuation);
        this.queue = playerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the low bits intact. For example, 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return PlayerViewModel.trimQueueFront(this.queue, 0L, this);
    }
}
