/*
 * Resumption state for PlayerViewModel.insertPlaylist. Here the view-model-typed field is step and
 * the Callback-typed field is owner. invokeSuspend stores the delivered value and re-enters
 * insertPlaylist(null, null, this).
 */
package app.base;

import kotlin.coroutines.Continuation;
import coroutines.AbstractContinuation;
import functions.Callback;

public final class QueueStepContinuation extends AbstractContinuation {
    public int label;
    public Object result;
    public final PlayerViewModel queue;
    public PlayerViewModel step;
    public Callback owner;

    public QueueStepContinuation(PlayerViewModel playerViewModel, Continuation continuation) {
        super(continuation);
        this.queue = playerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added. For example, 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        return this.queue.insertPlaylist(null, null, this);
    }
}
