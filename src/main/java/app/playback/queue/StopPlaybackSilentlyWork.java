package app.playback.queue;

import nt.test.musicplayerx.service.MediaPlayerService;

/**
 * Stops playback and reports nothing; unlike the other stop works it takes no receiver.
 */
public final class StopPlaybackSilentlyWork extends x9.g_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MediaPlayerService service;

    public StopPlaybackSilentlyWork(MediaPlayerService service, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object e(Object $result) {
        com.bumptech.glide.f_2.P1($result);

        // Same flags as the reporting stop works.
        service.updatePlayback(true, false);

        return r9.x_2.a;
    }

    @Override
    public final kotlin.coroutines.Continuation c(Object value, kotlin.coroutines.Continuation completion) {
        // Copy bound to the new continuation with the same service.
        return new StopPlaybackSilentlyWork(this.service, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((StopPlaybackSilentlyWork) this.c(p1, (kotlin.coroutines.Continuation) p2)).e(r9.x_2.a);
    }
}
