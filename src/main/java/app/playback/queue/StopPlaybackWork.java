/*
 * Sends result code 469 with an empty bundle to the receiver if one was given, then calls the
 * service's updatePlayback with true and false. The order is reversed compared with the other
 * update works here. The receiver is told before the update, so it still gets the result if
 * updatePlayback then throws.
 */
package app.playback.queue;

import android.os.Bundle;
import android.os.ResultReceiver;

import nt.test.musicplayerx.service.MediaPlayerService;

public final class StopPlaybackWork extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ResultReceiver receiver;
    public final MediaPlayerService service;

    public StopPlaybackWork(ResultReceiver receiver, kotlin.coroutines.Continuation continuation, MediaPlayerService service) {
        super(2, continuation);
        this.receiver = receiver;

        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // A failure in the resume value is rethrown before the receiver is told.
        kotlin.ResultKt.throwOnFailure($result);
        if (this.receiver != null) {
            this.receiver.send(469, Bundle.EMPTY);
        }


        service.updatePlayback(true, false);


        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return (kotlin.coroutines.Continuation) (new StopPlaybackWork(this.receiver, completion, this.service));

    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((StopPlaybackWork) this.create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
