package app.playback;

import android.content.Context;

import nt.test.musicplayerx.data.Media;

import app.kotlin.lazy.x_2;

/**
 * Refreshes the widget for the media item's id.
 */

public final class AddMediaContinuation extends x9.g_2 implements ca.c_2 {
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
        // Refreshes by media id only; a null media throws NullPointerException before
        // refreshWidget runs.
        PlayerWidgetProvider.refreshWidget(this.owner, this.context5, this.media.getMediaId());
        return x_2.a;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Works on a copy made by c, and always returns the unit.
        AddMediaContinuation addMediaContinuation = (AddMediaContinuation) c((ka.s_2) scope, (v9.e_2) completion);
        x_2 unit = x_2.a;
        addMediaContinuation.e(unit);
        return unit;
    }

    public AddMediaContinuation(Context context5, v9.e_2 continuation, Media media, PlayerWidgetProvider playerWidgetProvider) {
        super(continuation);
        this.owner = playerWidgetProvider;
        this.context5 = context5;
        this.media = media;
    }

    @Override
    public final v9.e_2 c(Object scope, v9.e_2 continuation) {
        // The copy shares the same context, media and owner references.
        return new AddMediaContinuation(this.context5, continuation, this.media, this.owner);
    }
}
