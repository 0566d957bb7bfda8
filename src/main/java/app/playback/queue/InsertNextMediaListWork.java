package app.playback.queue;

import java.util.ArrayList;
import java.util.List;

import nt.test.musicplayerx.data.Media;
import nt.test.musicplayerx.service.MediaPlayerService;

/**
 * Inserts all the given media, in order, directly after the current item; the current item itself
 * stays unchanged.
 */
public final class InsertNextMediaListWork extends x9.g_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MediaPlayerService service;
    public final List items;

    public InsertNextMediaListWork(MediaPlayerService service, List items, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.service = service;
        this.items = items;
    }

    @Override
    public final Object e(Object $result) {
        com.bumptech.glide.f_2.P1($result);
        c5.v_2 player = this.service.getPlayer();
        // Computed once, so the whole list goes in as a block; e.g. current 2 puts the items at 3,
        // 4, 5 and so on.
        int index = ((c5.h0_2) this.service.getPlayer()).A() + 1;

        Iterable mediaItems = this.items;
        // The capacity hint falls back to 10 when the collection size is unknown; it only affects
        // sizing.
        ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(mediaItems, 10));

        for (Media it : (Iterable<Media>) mediaItems) {
            list.add(it.toExoMediaItem());
        }

        ((c5.h0_2) player).p(index, list);

        return r9.x_2.a;
    }

    @Override
    public final kotlin.coroutines.Continuation c(Object value, kotlin.coroutines.Continuation completion) {
        return (kotlin.coroutines.Continuation) (new InsertNextMediaListWork(this.service, this.items, completion));

    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((InsertNextMediaListWork) this.c(p1, (kotlin.coroutines.Continuation) p2)).e(r9.x_2.a);
    }

}
