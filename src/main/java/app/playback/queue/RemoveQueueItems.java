/*
 * Coroutine body that deletes the positions listed in $indices from both the service's queue list
 * and the player's media items, so the two stay aligned. After each deletion it stores the
 * player's current item index in preferences. Indices are walked from last to first. A failure
 * from the player or from preferences is printed and the loop goes on, while a failure in the list
 * removal is not caught.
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

public final class RemoveQueueItems extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList $indices;
    public final ArrayList $queue;
    public final MediaPlayerService $service;

    public RemoveQueueItems(ArrayList arrayList, ArrayList arrayList2, MediaPlayerService mediaPlayerService, Continuation continuation) {
        super(2, continuation);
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
        kotlin.ResultKt.throwOnFailure(obj);
        // Walking in reverse keeps the lower positions still to be removed valid when $indices is
        // ascending. For [1, 3] on five items, index 3 goes first and item 1 still sits at index
        // 1.
        for (Number intValue : (Iterable<Number>) kotlin.collections.CollectionsKt.reversed(this.$indices)) {
            int i = intValue.intValue();
            this.$queue.remove(i);
            try {
                ((ExoPlayer) this.$service.getPlayer()).removeMediaItem(i);
                this.$service.getPreferences().saveQueueIndex(((ExoPlayer) this.$service.getPlayer()).getCurrentMediaItemIndex());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return Unit.INSTANCE;
    }
}
