/*
 * Inserts a whole list of media directly after the player's current item, in the order given, so
 * the batch plays next. The media are converted to player items first and added in a single call.
 */
package app.playback.queue;

import java.util.ArrayList;
import java.util.List;

import nt.test.musicplayerx.data.Media;
import nt.test.musicplayerx.service.MediaPlayerService;

public final class InsertNextMediaListWork extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MediaPlayerService service;
    public final List items;

    public InsertNextMediaListWork(MediaPlayerService service, List items, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.service = service;
        this.items = items;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.ResultKt.throwOnFailure($result);
        com.google.android.exoplayer2.ExoPlayer player = this.service.getPlayer();
        // Read before the insertion: with the current item at 4, the batch starts at index 5, and
        // a three-item list fills indices 5 to 7.
        int index = ((com.google.android.exoplayer2.ExoPlayer) this.service.getPlayer()).getCurrentMediaItemIndex() + 1;

        Iterable mediaItems = this.items;
        // Presized from the collection's size, or 10 if items is not a Collection; this affects
        // only capacity.
        ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(mediaItems, 10));

        // The cast is unchecked, so every element of items must be a Media or the loop throws
        // ClassCastException.
        for (Media it : (Iterable<Media>) mediaItems) {
            list.add(it.toExoMediaItem());
        }

        ((com.google.android.exoplayer2.ExoPlayer) player).addMediaItems(index, list);

        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return (kotlin.coroutines.Continuation) (new InsertNextMediaListWork(this.service, this.items, completion));

    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((InsertNextMediaListWork) this.create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

}
