/*
 * Resumption state for PlayerViewModel.addToPlaylist. invokeSuspend saves the delivered value in
 * result and re-enters addToPlaylist(0L, 0L, this), passing this object as the continuation.
 */
package app.base;

import kotlin.coroutines.Continuation;
import coroutines.AbstractContinuation;

public final class QueueMoveContinuation extends AbstractContinuation {
    public int label;
    public long from;
    public Object result;
    public final PlayerViewModel queue;
    public PlayerViewModel owner;

    public QueueMoveContinuation(PlayerViewModel playerViewModel, Continuation continuation) {
        super(continuation);
        this.queue = playerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added. A label of 3 becomes 0x80000003, keeping the lower 31 bits.
        this.label |= Integer.MIN_VALUE;
        return this.queue.addToPlaylist(0L, 0L, this);
    }
}
