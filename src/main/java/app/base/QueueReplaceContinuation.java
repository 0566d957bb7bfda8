/*
 * Resumption state for PlayerViewModel.createPlaylistAndAdd. It also keeps a NoArgCallback in
 * source. invokeSuspend stores the delivered value and re-enters createPlaylistAndAdd(null, null,
 * this).
 */
package app.base;

import kotlin.coroutines.Continuation;
import coroutines.AbstractContinuation;
import functions.NoArgCallback;

public final class QueueReplaceContinuation extends AbstractContinuation {
    public int label;
    public Object result;
    public final PlayerViewModel queue;
    public PlayerViewModel owner;
    public NoArgCallback source;

    public QueueReplaceContinuation(PlayerViewModel playerViewModel, Continuation continuation) {
        super(continuation);
        this.queue = playerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE turns label negative while keeping the value of its lower 31
        // bits.
        this.label |= Integer.MIN_VALUE;
        return this.queue.createPlaylistAndAdd(null, null, this);
    }
}
