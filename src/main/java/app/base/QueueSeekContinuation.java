/*
 * Resumption state for PlayerViewModel.onSongPlayed. invokeSuspend keeps the delivered value in
 * result and calls onSongPlayed(0L, this) again with this object as the continuation.
 */
package app.base;

import kotlin.coroutines.Continuation;
import coroutines.AbstractContinuation;

public final class QueueSeekContinuation extends AbstractContinuation {
    public int label;
    public Object result;
    public final PlayerViewModel queue;
    public PlayerViewModel owner;
    public long position;

    public QueueSeekContinuation(PlayerViewModel playerViewModel, Continuation continuation) {
        super(continuation);
        this.queue = playerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes. A label of 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.queue.onSongPlayed(0L, this);
    }
}
