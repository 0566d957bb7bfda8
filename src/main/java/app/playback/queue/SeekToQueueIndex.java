/*
 * Reloads the player's whole playlist from the service's media list. Playback starts at index, at
 * the position saved in the service's playback state. The list is converted to player items in its
 * current order, and setMediaItems replaces everything the player held before.
 */
package app.playback.queue;

import java.util.ArrayList;

import nt.test.musicplayerx.data.Media;
import nt.test.musicplayerx.service.MediaPlayerService;

public final class SeekToQueueIndex extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public SeekToQueueIndex(MediaPlayerService service, int index, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.service = service;
        this.index = index;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.ResultKt.throwOnFailure($result);
        com.google.android.exoplayer2.ExoPlayer player = this.service.getPlayer();
        Iterable mediaList = this.service.getMediaList();
        // Presized from the media list's size, or 10 when that list is not a Collection.
        ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(mediaList, 10));

        for (Media it : (Iterable<Media>) mediaList) {
            list.add(it.toExoMediaItem());
        }

        // The saved position applies to the entry at index: with index 3 and 15000 ms saved,
        // playback is set 15 s into the fourth entry.
        long position = this.service.getPlaybackState().getPosition();
        ((com.google.android.exoplayer2.ExoPlayer) player).setMediaItems(list, this.index, position);

        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return (kotlin.coroutines.Continuation) (new SeekToQueueIndex(this.service, this.index, completion));

    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SeekToQueueIndex) this.create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final MediaPlayerService service;
    public final int index;
}
