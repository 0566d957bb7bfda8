package app.playback;

import android.content.Context;

import nt.test.musicplayerx.data.Media;

import app.kotlin.lazy.x_2;

/**
 * Refreshes the widget for the media item's id.
 */

public final class RemoveMediaContinuation extends x9.g_2 implements ca.c_2 {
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
        // Same body as AddMediaContinuation: the widget is refreshed by media id, and a null media
        // throws NullPointerException.
        PlayerWidgetProvider.refreshWidget(this.owner, this.context6, this.media.getMediaId());
        return x_2.a;
    }


    @Override
    public final Object invoke(Object scope, Object completion) {
        // Works on a copy made by c, and always returns the unit.
        RemoveMediaContinuation removeMediaContinuation = (RemoveMediaContinuation) c((ka.s_2) scope, (v9.e_2) completion);
        x_2 unit = x_2.a;
        removeMediaContinuation.e(unit);
        return unit;
    }

    public RemoveMediaContinuation(Context context6, v9.e_2 continuation, Media media, PlayerWidgetProvider playerWidgetProvider) {
        super(continuation);
        this.owner = playerWidgetProvider;
        this.context6 = context6;
        this.media = media;
    }

    @Override
    public final v9.e_2 c(Object scope, v9.e_2 continuation) {
        // The copy shares the same context, media and owner references.
        return new RemoveMediaContinuation(this.context6, continuation, this.media, this.owner);
    }
}
