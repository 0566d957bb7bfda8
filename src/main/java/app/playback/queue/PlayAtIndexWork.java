package app.playback.queue;

import c5.j1_2;

import java.util.ArrayList;

import nt.test.musicplayerx.data.Media;
import nt.test.musicplayerx.service.MediaPlayerService;

/**
 * If index differs from the current item, that slot is replaced by media; otherwise the whole
 * queue is rebuilt from items at index, keeping the position and shuffle setting.
 */
public final class PlayAtIndexWork extends x9.g_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int index;
    public final MediaPlayerService service;
    public final Media media;
    public final ArrayList items;

    public PlayAtIndexWork(int index, MediaPlayerService service, Media media, ArrayList items, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.index = index;
        this.service = service;
        this.media = media;
        this.items = items;
    }

    @Override
    public final Object e(Object $result) {
        com.bumptech.glide.f_2.P1($result);
        if (this.index != ((c5.h0_2) this.service.getPlayer()).A()) {
            // Replace the item at the given position with the new media
            ((c5.e_2) this.service.getPlayer()).j(this.index);
            c5.v_2 player = this.service.getPlayer();
            j1_2 item = this.media.toExoMediaItem();

            ((c5.h0_2) player).p(this.index, t7.m0_2.n(item));

            // Re-read after the replace, since removing and inserting can shift the current
            // position.
            int index = ((c5.h0_2) this.service.getPlayer()).A();
            service.playbackState.setCurrentIndex(index);

            return r9.x_2.a;
        } else {
            // Rebuild the whole queue from the given items, keeping the current position
            boolean shuffle = ((c5.e_2) this.service.getPlayer()).h();
            // Shuffle and position are captured before clearing, because clearing the queue would
            // lose them.
            long position = ((c5.h0_2) this.service.getPlayer()).C();
            ((c5.h0_2) this.service.getPlayer()).T(0, Integer.MAX_VALUE);
            c5.v_2 player = this.service.getPlayer();
            // The capacity hint uses 10 when the item count isn't known; it only sizes the list.
            ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(this.items, 10));

            // Conversion keeps the items' order, so index refers to the same entry in the rebuilt
            // list.
            for (Media it : (Iterable<Media>) this.items) {
                list.add(it.toExoMediaItem());
            }

            ((c5.h0_2) player).Z(this.index, list, position);

            ((c5.h0_2) this.service.getPlayer()).R();

            ((c5.h0_2) this.service.getPlayer()).c0(shuffle);


        }
        // Both branches return the same unit value.
        return r9.x_2.a;
    }

    @Override
    public final kotlin.coroutines.Continuation c(Object value, kotlin.coroutines.Continuation completion) {
        return (kotlin.coroutines.Continuation) (new PlayAtIndexWork(this.index, this.service, this.media, this.items, completion));

    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PlayAtIndexWork) this.c(p1, (kotlin.coroutines.Continuation) p2)).e(r9.x_2.a);
    }
}
