package app.playback.queue;

import java.util.ArrayList;

import nt.test.musicplayerx.data.Media;
import nt.test.musicplayerx.service.MediaPlayerService;

/**
 * Rebuilds the player queue from the service's media list and starts at index from the saved
 * playback position.
 */
public final class SeekToQueueIndex extends x9.g_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public SeekToQueueIndex(MediaPlayerService service, int index, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.service = service;
        this.index = index;
    }

    @Override
    public final Object e(Object $result) {
        com.bumptech.glide.f_2.P1($result);
        c5.v_2 player = this.service.getPlayer();
        Iterable mediaList = this.service.mediaList;
        // The hint only presizes the list; order follows the service list, so index addresses it
        // directly.
        ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(mediaList, 10));

        for (Media it : (Iterable<Media>) mediaList) {
            list.add(it.toExoMediaItem());
        }

        // The saved position applies to the item at index; it is not reset to zero when the index
        // changes.
        long position = this.service.playbackState.getPosition();
        ((c5.h0_2) player).Z(this.index, list, position);

        return r9.x_2.a;
    }

    @Override
    public final kotlin.coroutines.Continuation c(Object value, kotlin.coroutines.Continuation completion) {
        return (kotlin.coroutines.Continuation) (new SeekToQueueIndex(this.service, this.index, completion));

    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SeekToQueueIndex) this.c(p1, (kotlin.coroutines.Continuation) p2)).e(r9.x_2.a);
    }

    public final MediaPlayerService service;
    public final int index;
}
