/*
 * Resumption state for the static PlayerViewModel.trimQueueBack. invokeSuspend records the
 * delivered value, marks label and calls trimQueueBack with the captured view model, 0L and
 * itself.
 */
package app.base;

import kotlin.coroutines.Continuation;
import coroutines.AbstractContinuation;

public final class QueueLoadContinuation extends AbstractContinuation {
    public int label;
    public Object result;
    public final PlayerViewModel queue;
    public PlayerViewModel owner;
    public long position;

    public QueueLoadContinuation(PlayerViewModel playerViewModel, Continuation continuation) {
        super(continuation);
        this.queue = playerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE makes label negative but keeps its low bits. For example, 2
        // becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return PlayerViewModel.trimQueueBack(this.queue, 0L, this);
    }
}
