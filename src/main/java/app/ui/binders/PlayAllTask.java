package app.ui.binders;

import kotlinx.coroutines.CoroutineScope;

import functions.BiArgCallback;

import nt.test.musicplayerx.ui.details.audio.DetailsActivity;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import x9.g_2;

/**
 * Each run calls playAll(true, false, null) on the activity's view model and yields Unit.INSTANCE.
 */
public final class PlayAllTask extends g_2 implements BiArgCallback {

    public final DetailsActivity activity;
    public PlayAllTask(DetailsActivity activity, Continuation continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public Object e(Object $result) {
        com.bumptech.glide.f_2.P1($result);
        activity.getViewModel().playAll(true, false, null);
        return Unit.INSTANCE;
    }

    @Override
    public Continuation c(Object obj, Continuation continuation) {
        return new PlayAllTask(activity, continuation);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Every call builds a fresh instance through c before running e. p1 must be a CoroutineScope
        // and p2 an Continuation, or the casts throw.
        return (((PlayAllTask)c(((CoroutineScope) p1), (Continuation) p2))).e(Unit.INSTANCE);
    }
}
