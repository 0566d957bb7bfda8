package app.playback.queue;

import c5.j1_2;

import nt.test.musicplayerx.data.Media;
import nt.test.musicplayerx.service.MediaPlayerService;

/**
 * Appends the media to the end of the queue with no exception handling, so failures reach the
 * caller.
 */
public final class AppendMediaWork extends x9.g_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public AppendMediaWork(MediaPlayerService service, Media media, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.service = service;
        this.media = media;
    }

    @Override
    public final Object e(Object $result) {
        com.bumptech.glide.f_2.P1($result);
        c5.v_2 player = this.service.getPlayer();
        j1_2 item = media.toExoMediaItem();

        ((c5.h0_2) player).p(Integer.MAX_VALUE, t7.m0_2.n(item));

        return r9.x_2.a;
    }

    @Override
    public final kotlin.coroutines.Continuation c(Object value, kotlin.coroutines.Continuation completion) {
        return (kotlin.coroutines.Continuation) (new AppendMediaWork(this.service, this.media, completion));

    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AppendMediaWork) this.c(p1, (kotlin.coroutines.Continuation) p2)).e(r9.x_2.a);
    }

    public final MediaPlayerService service;
    public final Media media;
}
