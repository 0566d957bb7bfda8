package app.playback.queue;

import c5.j1_2;

import nt.test.musicplayerx.data.Media;
import nt.test.musicplayerx.service.MediaPlayerService;

/**
 * Inserts the media directly after the current item, without changing the current index.
 */
public final class PlayMediaWork extends x9.g_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public PlayMediaWork(MediaPlayerService service, Media media, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.service = service;
        this.media = media;
    }

    @Override
    public final Object e(Object $result) {
        com.bumptech.glide.f_2.P1($result);
        try {
            c5.v_2 player = this.service.getPlayer();
            // The current index plus one, so an empty queue or index 0 puts the item at position 1
            // or clamps as the player allows.
            int index = ((c5.h0_2) this.service.getPlayer()).A() + 1;
            j1_2 item = media.toExoMediaItem();

            ((c5.h0_2) player).p(index, t7.m0_2.n(item));

        } catch (Exception ex) {
            // Failures are printed and swallowed, so the work still completes.
            ex.printStackTrace();
        }
        return r9.x_2.a;
    }

    @Override
    public final kotlin.coroutines.Continuation c(Object value, kotlin.coroutines.Continuation completion) {
        return (kotlin.coroutines.Continuation) (new PlayMediaWork(this.service, this.media, completion));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PlayMediaWork) this.c(p1, (kotlin.coroutines.Continuation) p2)).e(r9.x_2.a);
    }

    public final MediaPlayerService service;
    public final Media media;
}
