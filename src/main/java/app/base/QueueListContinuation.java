/*
 * Resumption state for PlayerViewModel.playSongPaths. It holds a list, an iterator, a collected
 * ArrayList and flags, so that a walk over items can continue later. invokeSuspend stores the
 * delivered value in key and calls playSongPaths(null, 0, this).
 */
package app.base;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import coroutines.AbstractContinuation;

public final class QueueListContinuation extends AbstractContinuation {
    public ArrayList collected;
    public Iterator iterator;
    public List items;
    public int label;
    public Object key;
    public final PlayerViewModel queue;
    public int flags;
    public PlayerViewModel owner;

    public QueueListContinuation(PlayerViewModel playerViewModel, Continuation continuation) {
        super(continuation);
        this.queue = playerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Unlike the sibling continuations, the resumed value goes into key, because this class
        // has no result field.
        this.key = obj;
        // Sets the sign bit while leaving the low 31 bits of label as they were.
        this.label |= Integer.MIN_VALUE;
        return this.queue.playSongPaths(null, 0, this);
    }
}
