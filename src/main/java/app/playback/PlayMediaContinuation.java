/*
 * Tries to start playback of one media item after checking that its file is on disk. invoke asks c
 * for a copy bound to the completion and returns whatever e returns. That is the result of the
 * playLastItem command when the file exists, or Unit after showing the file-not-found message.
 */
package app.playback;

import android.content.Context;
import android.os.Bundle;

import app.media.AppUtils;

import java.io.File;

import musicplayer.mp3player.musicapps.music.audioplayer.R;
import nt.test.musicplayerx.data.Media;

import kotlin.Unit;

/**
 * Sends the "playLastItem" command if the media file exists, otherwise shows a file-not-found message.
 */

public final class PlayMediaContinuation extends x9.g_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Media media;

    public final PlayerWidgetProvider owner;

    public final Context context4;

    @Override
    public final Object e(Object object) {
        Object result;
        com.bumptech.glide.f_2.P1(object);
        // Unit is the default, so both not-found branches return Unit; only a found file replaces
        // it with the command's result.
        result = Unit.INSTANCE;
        // The null check comes first because new File(null) throws NullPointerException. Example:
        // a null path shows the message and returns Unit, and a path naming a missing file does
        // the same.
        if (this.media.getPath() != null) {
            if (new File(this.media.getPath()).exists()) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("playWhenReady", true);
                result = this.owner.getController().sendCommand2("playLastItem", bundle, PlayLastItemCallback.INSTANCE);
            } else {
                AppUtils.showMessage(R.string.file_not_found, this.context4);
            }
        } else {
            AppUtils.showMessage(R.string.file_not_found, this.context4);
        }
        return result;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PlayMediaContinuation) c((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).e(Unit.INSTANCE);
    }

    public PlayMediaContinuation(Context context4, kotlin.coroutines.Continuation continuation, Media media, PlayerWidgetProvider playerWidgetProvider) {
        super(continuation);
        this.media = media;
        this.owner = playerWidgetProvider;
        this.context4 = context4;
    }

    @Override
    public final kotlin.coroutines.Continuation c(Object scope, kotlin.coroutines.Continuation continuation) {
        return new PlayMediaContinuation(this.context4, continuation, this.media, this.owner);
    }
}
