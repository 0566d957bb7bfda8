/*
 * Resumption state for PlayerViewModel.markPlayed. invokeSuspend stores the delivered value in
 * result and re-enters markPlayed(0L, this), so the call continues with this same object.
 */
package app.base;

import kotlin.coroutines.Continuation;
import coroutines.AbstractContinuation;

public final class QueueIndexContinuation extends AbstractContinuation {
    public int label;
    public Object result;
    public final PlayerViewModel queue;
    public PlayerViewModel owner;

    public QueueIndexContinuation(PlayerViewModel playerViewModel, Continuation continuation) {
        super(continuation);
        this.queue = playerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit. For example, a label of 1 becomes
        // 0x80000001 and its lower 31 bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.queue.markPlayed(0L, this);
    }
}
