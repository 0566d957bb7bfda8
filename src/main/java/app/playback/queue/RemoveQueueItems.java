package app.playback.queue;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;

import player.MediaPlayerControl;
import player.PlaybackQueue;

import functions.BiArgCallback;

import nt.test.musicplayerx.service.MediaPlayerService;

import core.Unit;

import collections.ListUtils;

import continuations.Continuation;

import suspendable.SuspendLambda;

/**
 * Coroutine body that removes the given queue positions from both the service's queue list and the
 * player, saving the player's current index after each removal.
 */
public final class RemoveQueueItems extends SuspendLambda implements BiArgCallback {
    public final ArrayList $indices;
    public final ArrayList $queue;
    public final MediaPlayerService $service;

    public RemoveQueueItems(ArrayList arrayList, ArrayList arrayList2, MediaPlayerService mediaPlayerService, Continuation continuation) {
        super(continuation);
        this.$indices = arrayList;
        this.$queue = arrayList2;
        this.$service = mediaPlayerService;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveQueueItems(this.$indices, this.$queue, this.$service, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoveQueueItems) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.f_2.P1(obj);
        // Indices are walked in reverse so removing a later position never shifts an earlier one
        // still to be removed; this assumes the indices are in ascending order.
        for (Number intValue : (Iterable<Number>) ListUtils.reversed(this.$indices)) {
            int i = intValue.intValue();
            this.$queue.remove(i);
            // A player failure is only logged, so the rest of the indices are still processed even
            // though the list and player may then differ.
            try {
                ((PlaybackQueue) this.$service.getPlayer()).removeItem(i);
                this.$service.preferences.saveQueueIndex(((MediaPlayerControl) this.$service.getPlayer()).getCurrentItemIndex());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return Unit.INSTANCE;
    }
}
