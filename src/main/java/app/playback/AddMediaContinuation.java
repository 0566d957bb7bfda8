/*
 * invoke gets from c a copy bound to the caller's completion and runs e on it. e calls
 * PlayerWidgetProvider.refreshWidget with the owner, the stored context and the media item's id.
 * All three values are fixed at construction and passed unchanged to each copy, so every run
 * targets the same item. invoke returns Unit whatever e does.
 */
package app.playback;

import android.content.Context;

import nt.test.musicplayerx.data.Media;

import kotlin.Unit;

/**
 * Refreshes the widget for the media item's id.
 */

public final class AddMediaContinuation extends x9.g_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Player widget.
     */
    public final PlayerWidgetProvider owner;

    /**
     * Context.
     */
    public final Context context5;

    /**
     * Media item.
     */
    public final Media media;

    @Override
    public final Object e(Object object) {
        com.bumptech.glide.f_2.P1(object);
        // The id is read when e runs, not at construction, so media must be non-null by then or
        // getMediaId throws NullPointerException.
        PlayerWidgetProvider.refreshWidget(this.owner, this.context5, this.media.getMediaId());
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        AddMediaContinuation addMediaContinuation = (AddMediaContinuation) c((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        Unit unit = Unit.INSTANCE;
        addMediaContinuation.e(unit);
        return unit;
    }

    public AddMediaContinuation(Context context5, kotlin.coroutines.Continuation continuation, Media media, PlayerWidgetProvider playerWidgetProvider) {
        super(continuation);
        this.owner = playerWidgetProvider;
        this.context5 = context5;
        this.media = media;
    }

    @Override
    public final kotlin.coroutines.Continuation c(Object scope, kotlin.coroutines.Continuation continuation) {
        return new AddMediaContinuation(this.context5, continuation, this.media, this.owner);
    }
}
