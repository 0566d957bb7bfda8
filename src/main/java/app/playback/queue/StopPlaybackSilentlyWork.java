/*
 * Calls the service's updatePlayback with true and false and reports nothing to anyone; no
 * receiver is held. A failure in the resume value or in updatePlayback ends the run with that
 * exception.
 */
package app.playback.queue;

import nt.test.musicplayerx.service.MediaPlayerService;

public final class StopPlaybackSilentlyWork extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MediaPlayerService service;

    public StopPlaybackSilentlyWork(MediaPlayerService service, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.ResultKt.throwOnFailure($result);

        service.updatePlayback(true, false);

        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new StopPlaybackSilentlyWork(this.service, completion);
    }

    /**
     * Each invoke runs a fresh copy made by create, bound to the continuation it was given.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((StopPlaybackSilentlyWork) this.create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
