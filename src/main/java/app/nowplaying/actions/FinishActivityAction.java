/*
 * Coroutine body that closes the now-playing screen. invoke builds a fresh instance through create
 * for the given scope and continuation, then runs invokeSuspend with Unit. That body calls
 * AppCallbacks.onFinish, then LazyUtils.clear on the activity, and finally finish().
 */
package app.nowplaying.actions;

import kotlinx.coroutines.CoroutineScope;

import functions.BiArgCallback;

import helpers.LazyUtils;

import callbacks.AppCallbacks;

import nt.test.musicplayerx.ui.player.audio.audioPlayer.NowPlayingActivity;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FinishActivityAction extends SuspendLambda implements BiArgCallback {
    public final NowPlayingActivity $activity;

    public FinishActivityAction(NowPlayingActivity nowPlayingActivity, Continuation continuation) {
        // The arity of 2 matches invoke's two arguments, the scope and the continuation.
        super(2, continuation);
        this.$activity = nowPlayingActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FinishActivityAction(this.$activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FinishActivityAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.f_2.P1(obj);
        AppCallbacks.onFinish();
        LazyUtils.clear(this.$activity);
        // finish() comes last, so the callback and the clearing both run while the activity is
        // still live.
        this.$activity.finish();
        return Unit.INSTANCE;
    }
}
