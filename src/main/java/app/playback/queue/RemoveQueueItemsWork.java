/*
 * Removes several queue entries by position from both the caller's items list and the player, so
 * the two stay in step. The playback state is resynced after each single removal.
 */
package app.playback.queue;

import java.util.ArrayList;

import nt.test.musicplayerx.service.MediaPlayerService;

public final class RemoveQueueItemsWork extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public RemoveQueueItemsWork(ArrayList indices, ArrayList items, MediaPlayerService service, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.indices = indices;
        this.items = items;
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.ResultKt.throwOnFailure($result);
        // Descending order keeps the positions still to be removed valid: removing 5 before 2
        // leaves index 2 on the same entry, while ascending order would first shift 5 to 4. A
        // duplicate index removes two different entries.
        Iterable orderedIndices = (Iterable) kotlin.collections.CollectionsKt.sortedDescending(this.indices);

        for (Number element : (Iterable<Number>) orderedIndices) {
            int index = element.intValue();
            // This edit of items sits outside the try, so an index beyond items throws here and
            // ends the loop. Player errors inside the try are only printed, and the loop goes on.
            this.items.remove(index);
            try {
                ((com.google.android.exoplayer2.ExoPlayer) this.service.getPlayer()).removeMediaItem(index);
                service.getPlaybackState().setCurrentIndex(((com.google.android.exoplayer2.ExoPlayer) service.getPlayer()).getCurrentMediaItemIndex());
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }

        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return (kotlin.coroutines.Continuation) (new RemoveQueueItemsWork(this.indices, this.items, this.service, completion));

    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RemoveQueueItemsWork) this.create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final ArrayList indices;
    public final ArrayList items;
    public final MediaPlayerService service;
}
