/*
 * Coroutine body that, once resumed, optionally launches a media intent from HomeActivity and then
 * always runs a callback. create copies the four captured fields into a fresh instance bound to a
 * new completion. invoke uses that copy to run invokeSuspend directly with Unit. The body has no
 * suspension point, so it runs straight through in a single step.
 */
package app.home.callbacks;

import android.content.Intent;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import coroutines.ContinuationImpl;
import functions.ActionCallback;
import functions.BiArgCallback;
import kotlin.Unit;
import navigation.AppCallbacks;
import nt.test.musicplayerx.ui.home.HomeActivity;

public final class PlaylistSaveCoroutine extends ContinuationImpl implements BiArgCallback {
    public final boolean shouldOpen;
    public final HomeActivity activity;
    public final long mediaId;
    public final ActionCallback callback;

    @Override
    public final Object invokeSuspend(Object $result) {
        // The passed result is handled before any work, so the intent and the callback run only
        // after this returns normally.
        com.bumptech.glide.f_2.P1($result);
        // When shouldOpen is false, no intent is built and only the callback runs.
        if (this.shouldOpen) {
            Long id = this.mediaId;
            HomeActivity activity = this.activity;
            // Passes -1 together with the boxed media id to AppCallbacks.buildIntent, and the
            // activity's mediaLauncher launches the resulting intent.
            Intent intent = AppCallbacks.buildIntent(activity, -1, id);
            activity.mediaLauncher.launch(intent);
        }

        // Runs whether or not the intent was launched, after any launch has been started.
        this.callback.invoke();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each run works on its own copy bound to the given completion, rather than on this
        // instance.
        PlaylistSaveCoroutine coroutine = (PlaylistSaveCoroutine) this.create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public PlaylistSaveCoroutine(boolean shouldOpen, HomeActivity activity, long mediaId, ActionCallback callback, Continuation completion) {
        super(completion);
        this.shouldOpen = shouldOpen;
        this.activity = activity;
        this.mediaId = mediaId;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Copies only the captured fields; the value argument is ignored.
        return new PlaylistSaveCoroutine(this.shouldOpen, this.activity, this.mediaId, this.callback, completion);
    }
}
