package app.playback.queue;

import android.os.Bundle;
import android.os.ResultReceiver;

import nt.test.musicplayerx.service.MediaPlayerService;

/**
 * Work unit that stops playback and then sends code 465 to the optional receiver.
 */
public final class ReportPlaybackResult extends x9.g_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MediaPlayerService service;
    public final ResultReceiver receiver;

    public ReportPlaybackResult(ResultReceiver receiver, kotlin.coroutines.Continuation continuation, MediaPlayerService service) {
        super(continuation);
        this.service = service;
        this.receiver = receiver;
    }

    @Override
    public final Object e(Object $result) {
        com.bumptech.glide.f_2.P1($result);

        // Same flags as the stop work; only the result code sent afterwards differs.
        service.updatePlayback(true, false);
        if (this.receiver != null) {
            // A null receiver skips the report while the playback update still happens.
            this.receiver.send(465, Bundle.EMPTY);
        }

        return r9.x_2.a;
    }

    @Override
    public final kotlin.coroutines.Continuation c(Object value, kotlin.coroutines.Continuation completion) {
        return (kotlin.coroutines.Continuation) (new ReportPlaybackResult(this.receiver, completion, this.service));

    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ReportPlaybackResult) this.c(p1, (kotlin.coroutines.Continuation) p2)).e(r9.x_2.a);
    }
}
