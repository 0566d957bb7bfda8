package app.playback.queue;

import kotlinx.coroutines.CoroutineScope;

import functions.BiArgCallback;

import nt.test.musicplayerx.service.MediaPlayerService;

import core.Unit;

import continuations.Continuation;

import suspendable.SuspendLambda;

/**
 * Coroutine body identical to ReleasePlayer: releases the service's player with the flags true and
 * false.
 */
public final class ReleasePlayerDeferred extends SuspendLambda implements BiArgCallback {
    public final MediaPlayerService $service;

    public ReleasePlayerDeferred(MediaPlayerService mediaPlayerService, Continuation continuation) {
        super(continuation);
        this.$service = mediaPlayerService;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReleasePlayerDeferred(this.$service, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create copies the captured service into a new instance bound to the given continuation.
        return ((ReleasePlayerDeferred) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.f_2.P1(obj);
        this.$service.releasePlayer(true, false);
        return Unit.INSTANCE;
    }
}
