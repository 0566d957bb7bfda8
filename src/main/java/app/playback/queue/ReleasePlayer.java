/*
 * Coroutine body that releases the service's player by calling releasePlayer(true, false) once.
 * invoke creates a fresh instance for the same service through create and runs invokeSuspend with
 * Unit. The body has no suspension point and returns Unit.INSTANCE directly.
 */
package app.playback.queue;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import nt.test.musicplayerx.service.MediaPlayerService;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ReleasePlayer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaPlayerService $service;

    public ReleasePlayer(MediaPlayerService mediaPlayerService, Continuation continuation) {
        super(2, continuation);
        this.$service = mediaPlayerService;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReleasePlayer(this.$service, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReleasePlayer) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed Result handed in is rethrown here, before the player is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        // Both flags are fixed literals, so every run of this body makes the same call.
        this.$service.releasePlayer(true, false);
        return Unit.INSTANCE;
    }
}
