/*
 * Calls the service's updatePlayback with false and true, then sends result code 475 with an empty
 * bundle to the receiver when one is present. The service is updated before the receiver is told.
 * An exception from updatePlayback ends the run, and no result is sent.
 */
package app.playback.queue;

import android.os.Bundle;
import android.os.ResultReceiver;

import nt.test.musicplayerx.service.MediaPlayerService;

public final class ResumePlaybackWork extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MediaPlayerService service;
    public final ResultReceiver receiver;

    public ResumePlaybackWork(ResultReceiver receiver, kotlin.coroutines.Continuation continuation, MediaPlayerService service) {
        super(2, continuation);
        this.service = service;
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // A failure carried by the resume value is rethrown here, so updatePlayback is not
        // reached.
        kotlin.ResultKt.throwOnFailure($result);

        service.updatePlayback(false, true);
        if (this.receiver != null) {
            this.receiver.send(475, Bundle.EMPTY);
        }

        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return (kotlin.coroutines.Continuation) (new ResumePlaybackWork(this.receiver, completion, this.service));

    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ResumePlaybackWork) this.create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
