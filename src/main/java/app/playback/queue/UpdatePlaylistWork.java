package app.playback.queue;

import nt.test.musicplayerx.service.MediaPlayerService;

/**
 * Removes the entry at index and stores the new current index, but only when the player's timeline
 * is non-empty.
 */
public final class UpdatePlaylistWork extends x9.g_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public UpdatePlaylistWork(MediaPlayerService service, int index, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.service = service;
        this.index = index;
    }

    @Override
    public final Object e(Object $result) {
        com.bumptech.glide.f_2.P1($result);
        c5.e_2 player = (c5.e_2) this.service.getPlayer();

        // On an empty timeline nothing is removed and the stored index stays unchanged, avoiding
        // an out-of-range removal.
        if (((c5.h0_2) player).E().o() > 0) {
            ((c5.e_2) this.service.getPlayer()).j(index);
            // Local index shadows the field; it holds the player's current index after removal.
            int index = ((c5.h0_2) this.service.getPlayer()).A();
            this.service.playbackState.setCurrentIndex(index);
        }

        return r9.x_2.a;
    }

    @Override
    public final kotlin.coroutines.Continuation c(Object value, kotlin.coroutines.Continuation completion) {
        return (kotlin.coroutines.Continuation) (new UpdatePlaylistWork(this.service, this.index, completion));

    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((UpdatePlaylistWork) this.c(p1, (kotlin.coroutines.Continuation) p2)).e(r9.x_2.a);
    }

    public final MediaPlayerService service;
    public final int index;
}
