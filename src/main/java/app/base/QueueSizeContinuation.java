/*
 * Resumption state for PlayerViewModel.addSongsToPlaylist. invokeSuspend saves the delivered value
 * in result and re-enters addSongsToPlaylist(0L, null, this) with this same object.
 */
package app.base;

import kotlin.coroutines.Continuation;
import coroutines.AbstractContinuation;

public final class QueueSizeContinuation extends AbstractContinuation {
    public int label;
    public Object result;
    public final PlayerViewModel queue;
    public PlayerViewModel owner;
    public long position;

    public QueueSizeContinuation(PlayerViewModel playerViewModel, Continuation continuation) {
        super(continuation);
        this.queue = playerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit while keeping the low 31 bits, so 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.queue.addSongsToPlaylist(0L, null, this);
    }
}
