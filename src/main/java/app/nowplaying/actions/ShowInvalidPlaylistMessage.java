/*
 * Coroutine body that shows the invalid_playlist_name string resource as a toast over the
 * now-playing activity. invoke creates a new instance for the same activity and the caller's
 * continuation through create, then runs invokeSuspend with Unit. That body never suspends and
 * finishes with Unit.INSTANCE.
 */
package app.nowplaying.actions;

import kotlinx.coroutines.CoroutineScope;
import app.media.AppUtils;

import functions.BiArgCallback;

import nt.test.musicplayerx.ui.player.audio.audioPlayer.NowPlayingActivity;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ShowInvalidPlaylistMessage extends SuspendLambda implements BiArgCallback {
    public final NowPlayingActivity $activity;

    public ShowInvalidPlaylistMessage(NowPlayingActivity nowPlayingActivity, Continuation continuation) {
        super(2, continuation);
        this.$activity = nowPlayingActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowInvalidPlaylistMessage(this.$activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowInvalidPlaylistMessage) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.f_2.P1(obj);
        // Only the resource id and the captured activity are passed, and nothing else is read or
        // changed.
        AppUtils.showToastRes(musicplayer.mp3player.musicapps.music.audioplayer.R.string.invalid_playlist_name, this.$activity);
        return Unit.INSTANCE;
    }
}
