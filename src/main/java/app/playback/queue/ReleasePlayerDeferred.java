/*
 * Coroutine body that calls releasePlayer(true, false) on the captured service. Its body is
 * identical to ReleasePlayer's. invoke builds a new instance through create for the same service
 * and the caller's continuation, then runs invokeSuspend with Unit, which does not suspend.
 */
package app.playback.queue;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import nt.test.musicplayerx.service.MediaPlayerService;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ReleasePlayerDeferred extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaPlayerService $service;

    public ReleasePlayerDeferred(MediaPlayerService mediaPlayerService, Continuation continuation) {
        super(2, continuation);
        this.$service = mediaPlayerService;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReleasePlayerDeferred(this.$service, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReleasePlayerDeferred) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed Result passed in is rethrown before releasePlayer is reached.
        kotlin.ResultKt.throwOnFailure(obj);
        this.$service.releasePlayer(true, false);
        return Unit.INSTANCE;
    }
}
