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
 * Each run shows the no_music_found string resource as a toast on the activity and yields Unit.INSTANCE.
 */
public final class NoMusicFoundTask extends g_2 implements BiArgCallback {

    public final DetailsActivity activity;
    public NoMusicFoundTask(DetailsActivity activity, Continuation continuation) {
        super(continuation);
        this.activity = activity;
    }
    @Override
    public Object e(Object $result) {
        com.bumptech.glide.f_2.P1($result);
        AppUtils.showToastRes(R.string.no_music_found, activity);
        return Unit.INSTANCE;
    }

    @Override
    public Continuation c(Object obj, Continuation continuation) {
        return new NoMusicFoundTask(activity, continuation);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Every call builds a fresh instance through c before running e. p1 must be a CoroutineScope
        // and p2 an Continuation, or the casts throw.
        return (((NoMusicFoundTask)c(((CoroutineScope) p1), (Continuation) p2))).e(Unit.INSTANCE);
    }
}
