package app.playback.queue;

import nt.test.musicplayerx.service.MediaPlayerService;

/**
 * Removes one queue entry and records the current index the player reports afterwards.
 */
public final class RemoveQueueItemWork extends x9.g_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public RemoveQueueItemWork(MediaPlayerService service, int index, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.service = service;
        this.index = index;
    }

    @Override
    public final Object e(Object $result) {
        com.bumptech.glide.f_2.P1($result);
        try {
            ((c5.e_2) this.service.getPlayer()).j(index);
            // Read after the removal, because removing an entry before the current one shifts the
            // current index down by one.
            service.playbackState.setCurrentIndex(((c5.h0_2) service.getPlayer()).A());
        } catch (Exception ex) {
            // Failures are printed and swallowed; the stored index is then left unchanged.
            ex.printStackTrace();
        }
        return r9.x_2.a;
    }

    @Override
    public final kotlin.coroutines.Continuation c(Object value, kotlin.coroutines.Continuation completion) {
        return (kotlin.coroutines.Continuation) (new RemoveQueueItemWork(this.service, this.index, completion));

    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RemoveQueueItemWork) this.c(p1, (kotlin.coroutines.Continuation) p2)).e(r9.x_2.a);
    }

    public final MediaPlayerService service;
    public final int index;
}
