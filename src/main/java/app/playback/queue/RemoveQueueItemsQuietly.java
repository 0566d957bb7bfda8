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
 * Same removal as RemoveQueueItems but without a try block, so a player exception stops the loop
 * and propagates.
 */
public final class RemoveQueueItemsQuietly extends SuspendLambda implements BiArgCallback {
    public final ArrayList $indices;
    public final ArrayList $queue;
    public final MediaPlayerService $service;

    public RemoveQueueItemsQuietly(ArrayList arrayList, ArrayList arrayList2, MediaPlayerService mediaPlayerService, Continuation continuation) {
        super(continuation);
        this.$indices = arrayList;
        this.$queue = arrayList2;
        this.$service = mediaPlayerService;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveQueueItemsQuietly(this.$indices, this.$queue, this.$service, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoveQueueItemsQuietly) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.f_2.P1(obj);
        // Reverse order keeps still-pending ascending indices valid after each removal.
        for (Number intValue : (Iterable<Number>) ListUtils.reversed(this.$indices)) {
            int i = intValue.intValue();
            // The list entry is removed before the player call, so a throw here leaves the list
            // one item shorter than the player.
            this.$queue.remove(i);
            ((PlaybackQueue) this.$service.getPlayer()).removeItem(i);
            this.$service.preferences.saveQueueIndex(((MediaPlayerControl) this.$service.getPlayer()).getCurrentItemIndex());
        }
        return Unit.INSTANCE;
    }
}
