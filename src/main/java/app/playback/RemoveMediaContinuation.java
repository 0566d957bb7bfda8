/*
 * Runs a widget refresh for one stored media item. invoke takes a copy from c tied to the caller's
 * completion and calls e. e passes owner, context6 and the item's media id to
 * PlayerWidgetProvider.refreshWidget. The body matches AddMediaContinuation, and invoke always
 * returns Unit.
 */
package app.playback;

import android.content.Context;

import nt.test.musicplayerx.data.Media;

import kotlin.Unit;

/**
 * Refreshes the widget for the media item's id.
 */

public final class RemoveMediaContinuation extends x9.g_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Player widget.
     */
    public final PlayerWidgetProvider owner;

    /**
     * Context.
     */
    public final Context context6;

    /**
     * Media item.
     */
    public final Media media;

    @Override
    public final Object e(Object object) {
        com.bumptech.glide.f_2.P1(object);
        // getMediaId is called at run time, so a null media fails here rather than in the
        // constructor.
        PlayerWidgetProvider.refreshWidget(this.owner, this.context6, this.media.getMediaId());
        return Unit.INSTANCE;
    }


    @Override
    public final Object invoke(Object scope, Object completion) {
        RemoveMediaContinuation removeMediaContinuation = (RemoveMediaContinuation) c((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        Unit unit = Unit.INSTANCE;
        removeMediaContinuation.e(unit);
        return unit;
    }

    public RemoveMediaContinuation(Context context6, kotlin.coroutines.Continuation continuation, Media media, PlayerWidgetProvider playerWidgetProvider) {
        super(continuation);
        this.owner = playerWidgetProvider;
        this.context6 = context6;
        this.media = media;
    }

    @Override
    public final kotlin.coroutines.Continuation c(Object scope, kotlin.coroutines.Continuation continuation) {
        // Constructor order is context, completion, media, owner; swapping media and owner would
        // not compile, since their types differ.
        return new RemoveMediaContinuation(this.context6, continuation, this.media, this.owner);
    }
}
