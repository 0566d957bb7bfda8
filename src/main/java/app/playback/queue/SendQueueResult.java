/*
 * Calls the service's updatePlayback with true and false, then sends result code 466 with an empty
 * bundle to the receiver if there is one. The update always runs first. If updatePlayback throws,
 * the failure ends the run and the receiver gets nothing.
 */
package app.playback.queue;

import android.os.Bundle;
import android.os.ResultReceiver;

import nt.test.musicplayerx.service.MediaPlayerService;

public final class SendQueueResult extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MediaPlayerService service;
    public final ResultReceiver receiver;

    public SendQueueResult(ResultReceiver receiver, kotlin.coroutines.Continuation continuation, MediaPlayerService service) {
        super(2, continuation);
        this.service = service;
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Resuming with a failure rethrows it here, before the service is touched.
        kotlin.ResultKt.throwOnFailure($result);


        service.updatePlayback(true, false);
        if (this.receiver != null) {
            Bundle bundle = Bundle.EMPTY;
            this.receiver.send(466, bundle);
        }

        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new SendQueueResult(this.receiver, completion, this.service);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SendQueueResult) this.create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
