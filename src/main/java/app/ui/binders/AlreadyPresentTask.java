package app.ui.binders;

import kotlinx.coroutines.CoroutineScope;

import app.media.AppUtils;

import functions.BiArgCallback;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

import nt.test.musicplayerx.ui.details.audio.DetailsActivity;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import x9.g_2;

/**
 * Each run shows the already_present string resource as a toast on the activity and yields Unit.INSTANCE.
 */
public final class AlreadyPresentTask extends g_2 implements BiArgCallback {

    public final DetailsActivity activity;
    public AlreadyPresentTask(DetailsActivity activity, Continuation continuation) {
        super(continuation);
        this.activity = activity;
    }
    @Override
    public Object e(Object $result) {
        com.bumptech.glide.f_2.P1($result);
        AppUtils.showToastRes(R.string.already_present, activity);
        return Unit.INSTANCE;
    }

    @Override
    public Continuation c(Object obj, Continuation continuation) {
        return new AlreadyPresentTask(activity, continuation);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Every call builds a fresh instance through c before running e. p1 must be a CoroutineScope
        // and p2 an Continuation, or the casts throw.
        return (((AlreadyPresentTask)c(((CoroutineScope) p1), (Continuation) p2))).e(Unit.INSTANCE);
    }
}
