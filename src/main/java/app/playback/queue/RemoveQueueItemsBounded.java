/*
 * Coroutine body that removes the listed positions from the service's queue list and from the
 * player's media items, saving the player's current item index to preferences after each removal.
 * Positions are taken from last to first. Any index above the bound from H0 of the list is
 * skipped. Errors from the player or preferences calls are printed and the loop continues.
 */
package app.playback.queue;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;

import com.google.android.exoplayer2.ExoPlayer;


import kotlin.jvm.functions.Function2;

import nt.test.musicplayerx.service.MediaPlayerService;

import kotlin.Unit;



import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RemoveQueueItemsBounded extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList $indices;
    public final ArrayList $queue;
    public final MediaPlayerService $service;

    public RemoveQueueItemsBounded(ArrayList arrayList, ArrayList arrayList2, MediaPlayerService mediaPlayerService, Continuation continuation) {
        super(2, continuation);
        this.$indices = arrayList;
        this.$queue = arrayList2;
        this.$service = mediaPlayerService;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveQueueItemsBounded(this.$indices, this.$queue, this.$service, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoveQueueItemsBounded) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // In reverse order, with $indices ascending, removing a higher position never shifts a
        // lower one still waiting. For [0, 2] on three items, index 2 is removed before index 0.
        for (Number intValue : (Iterable<Number>) kotlin.collections.CollectionsKt.reversed(this.$indices)) {
            int i = intValue.intValue();
            // The check runs on each pass against the list as it has shrunk so far. A skipped
            // index changes neither the list nor the player.
            if (i <= com.bumptech.glide.f_2.H0(this.$queue)) {
                this.$queue.remove(i);
                try {
                    ((ExoPlayer) this.$service.getPlayer()).removeMediaItem(i);
                    this.$service.getPreferences().saveQueueIndex(((ExoPlayer) this.$service.getPlayer()).getCurrentMediaItemIndex());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
