/*
 * Resumption state for PlayerViewModel.resetSleepTimer. invokeSuspend stores the delivered value
 * in result and calls resetSleepTimer(0L, this) again, handing over this object.
 */
package app.base;

import kotlin.coroutines.Continuation;
import coroutines.AbstractContinuation;

public final class QueueStateContinuation extends AbstractContinuation {
    public int label;
    public Object result;
    public final PlayerViewModel queue;
    public PlayerViewModel owner;

    public QueueStateContinuation(PlayerViewModel playerViewModel, Continuation continuation) {
        super(continuation);
        this.queue = playerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE makes label negative and leaves its lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.queue.resetSleepTimer(0L, this);
    }
}
