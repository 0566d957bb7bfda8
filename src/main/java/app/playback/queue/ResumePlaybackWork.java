package app.playback.queue;

import android.os.Bundle;
import android.os.ResultReceiver;

import nt.test.musicplayerx.service.MediaPlayerService;

/**
 * Work unit for resuming: the same playback update as the start work, but reported with code 475
 * so receivers can tell resume from start.
 */
public final class ResumePlaybackWork extends x9.g_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MediaPlayerService service;
    public final ResultReceiver receiver;

    public ResumePlaybackWork(ResultReceiver receiver, kotlin.coroutines.Continuation continuation, MediaPlayerService service) {
        super(continuation);
        this.service = service;
        this.receiver = receiver;
    }

    @Override
    public final Object e(Object $result) {
        com.bumptech.glide.f_2.P1($result);

        // Update precedes the send so the receiver observes playback already resumed.
        service.updatePlayback(false, true);
        if (this.receiver != null) {
            this.receiver.send(475, Bundle.EMPTY);
        }

        return r9.x_2.a;
    }

    @Override
    public final kotlin.coroutines.Continuation c(Object value, kotlin.coroutines.Continuation completion) {
        return (kotlin.coroutines.Continuation) (new ResumePlaybackWork(this.receiver, completion, this.service));

    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ResumePlaybackWork) this.c(p1, (kotlin.coroutines.Continuation) p2)).e(r9.x_2.a);
    }
}
