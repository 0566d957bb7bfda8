/*
 * Coroutine body that removes each listed position from the service's queue list and from the
 * player's media items, last index first, and saves the player's current item index after every
 * removal. No call is guarded, so the first exception ends the loop. Removals already made stay in
 * place, and the exception propagates out of invokeSuspend.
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

public final class RemoveQueueItemsQuietly extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList $indices;
    public final ArrayList $queue;
    public final MediaPlayerService $service;

    public RemoveQueueItemsQuietly(ArrayList arrayList, ArrayList arrayList2, MediaPlayerService mediaPlayerService, Continuation continuation) {
        super(2, continuation);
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
        kotlin.ResultKt.throwOnFailure(obj);
        // Reverse order means that, with ascending $indices, each remaining lower index still
        // points at its original item.
        for (Number intValue : (Iterable<Number>) kotlin.collections.CollectionsKt.reversed(this.$indices)) {
            int i = intValue.intValue();
            // The list loses its entry before the player loses the one at the same index, so both
            // drop the same song.
            this.$queue.remove(i);
            ((ExoPlayer) this.$service.getPlayer()).removeMediaItem(i);
            // This is saved after each removal, so the stored index matches the player even if a
            // later step throws.
            this.$service.getPreferences().saveQueueIndex(((ExoPlayer) this.$service.getPlayer()).getCurrentMediaItemIndex());
        }
        return Unit.INSTANCE;
    }
}
