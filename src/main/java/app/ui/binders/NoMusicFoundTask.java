package app.ui.binders;

import app.concurrent.BillingScope;

import app.media.AppUtils;

import functions.BiArgCallback;

import musicplayer.mp3player.musicapps.music.audioplayer.R;

import nt.test.musicplayerx.ui.details.audio.DetailsActivity;

import app.kotlin.lazy.x_2;

import v9.e_2;

import coroutines.g_2;

/**
 * Each run shows the no_music_found string resource as a toast on the activity and yields x_2.a.
 */
public final class NoMusicFoundTask extends g_2 implements BiArgCallback {

    public final DetailsActivity activity;
    public NoMusicFoundTask(DetailsActivity activity, e_2 continuation) {
        super(continuation);
        this.activity = activity;
    }
    @Override
    public Object e(Object $result) {
        com.bumptech.glide.f_2.P1($result);
        AppUtils.showToastRes(R.string.no_music_found, activity);
        return x_2.a;
    }

    @Override
    public e_2 c(Object obj, e_2 continuation) {
        return new NoMusicFoundTask(activity, continuation);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Every call builds a fresh instance through c before running e. p1 must be a BillingScope
        // and p2 an e_2, or the casts throw.
        return (((NoMusicFoundTask)c(((BillingScope) p1), (e_2) p2))).e(x_2.a);
    }
}
