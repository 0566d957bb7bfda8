/*
 * Calls the service's updatePlayback with true and false, then sends result code 465 with an empty
 * bundle if a receiver was given. The update comes first, so the receiver hears back only after
 * it; if updatePlayback throws, the run ends and nothing is sent.
 */
package app.playback.queue;

import android.os.Bundle;
import android.os.ResultReceiver;

import nt.test.musicplayerx.service.MediaPlayerService;

public final class ReportPlaybackResult extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MediaPlayerService service;
    public final ResultReceiver receiver;

    public ReportPlaybackResult(ResultReceiver receiver, kotlin.coroutines.Continuation continuation, MediaPlayerService service) {
        super(2, continuation);
        this.service = service;
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows a failure passed in on resumption before any work is done.
        kotlin.ResultKt.throwOnFailure($result);

        // The flag pair true, false is passed as is; what it selects is decided inside the
        // service.
        service.updatePlayback(true, false);
        if (this.receiver != null) {
            this.receiver.send(465, Bundle.EMPTY);
        }

        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return (kotlin.coroutines.Continuation) (new ReportPlaybackResult(this.receiver, completion, this.service));

    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ReportPlaybackResult) this.create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
