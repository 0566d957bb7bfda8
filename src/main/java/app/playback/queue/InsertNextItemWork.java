package app.playback.queue;

import c5.j1_2;

import nt.test.musicplayerx.data.Media;
import nt.test.musicplayerx.service.MediaPlayerService;

/**
 * Replaces the queue entry at index with the given media, placing it right after the current item,
 * then records the new current index.
 */
public final class InsertNextItemWork extends x9.g_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public InsertNextItemWork(MediaPlayerService service, int index, Media media, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.service = service;
        this.index = index;
        this.media = media;
    }

    @Override
    public final Object e(Object $result) {
        com.bumptech.glide.f_2.P1($result);
        try {
            ((c5.e_2) this.service.getPlayer()).j(index);
            c5.v_2 player = this.service.getPlayer();
            // Read after the removal, so a removal before the current item has already shifted it;
            // e.g. current 5, removing 2 makes current 4 and the insert lands at 5.
            int nextIndex = ((c5.h0_2) this.service.getPlayer()).A() + 1;
            j1_2 item = media.toExoMediaItem();

            ((c5.h0_2) player).p(nextIndex, t7.m0_2.n(item));

            // Stored after the insert because inserting at or before the current position can move
            // it.
            this.service.playbackState.setCurrentIndex(((c5.h0_2) this.service.getPlayer()).A());

        } catch (Exception ex) {
            // Any failure, such as an index out of range, is printed and the work still finishes
            // normally.
            ex.printStackTrace();
        }
        return r9.x_2.a;
    }

    @Override
    public final kotlin.coroutines.Continuation c(Object value, kotlin.coroutines.Continuation completion) {
        return (kotlin.coroutines.Continuation) (new InsertNextItemWork(this.service, this.index, this.media, completion));

    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((InsertNextItemWork) this.c(p1, (kotlin.coroutines.Continuation) p2)).e(r9.x_2.a);
    }

    public final MediaPlayerService service;
    public final int index;
    public final Media media;
}
