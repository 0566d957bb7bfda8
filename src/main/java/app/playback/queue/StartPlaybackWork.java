/*
 * Calls the service's updatePlayback with false and true, then sends result code 480 with an empty
 * bundle if a receiver was supplied. The receiver is told only after the service call returns. An
 * exception from updatePlayback ends the run before anything is sent.
 */
package app.playback.queue;

import android.os.Bundle;
import android.os.ResultReceiver;

import nt.test.musicplayerx.service.MediaPlayerService;

public final class StartPlaybackWork extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MediaPlayerService service;
    public final ResultReceiver receiver;

    public StartPlaybackWork(ResultReceiver receiver, kotlin.coroutines.Continuation continuation, MediaPlayerService service) {
        super(2, continuation);
        this.service = service;
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows a failure from the resume value so neither the update nor the result happens.
        kotlin.ResultKt.throwOnFailure($result);

        service.updatePlayback(false, true);
        if (this.receiver != null) {
            this.receiver.send(480, Bundle.EMPTY);
        }

        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return (kotlin.coroutines.Continuation) (new StartPlaybackWork(this.receiver, completion, this.service));

    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((StartPlaybackWork) this.create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
