package app.playback;

import android.content.Context;

/**
 * Continuation state of {@link PlayerWidgetProvider#addToFavourites}.
 */
public final class RestoreContinuation extends x9.c_2 {

    /**
     * Player widget.
     */
    public final PlayerWidgetProvider owner;

    /**
     * Keeps the widget so that e can call addToFavourites on it again.
     */
    public RestoreContinuation(PlayerWidgetProvider playerWidgetProvider, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = playerWidgetProvider;
    }


    public Object result;
    public int state;

    /**
     * Context.
     */
    public Context context2;

    /**
     * Player widget.
     */
    public PlayerWidgetProvider service;


    public long startId;


    @Override
    public final Object e(Object object) {
        // This is stored before the state flag is set and the call below runs, because that call
        // receives this object.
        this.result = object;
        // The sign bit marks that the call is being resumed.
        this.state |= Integer.MIN_VALUE;
        return PlayerWidgetProvider.addToFavourites(this.owner, null, 0L, this);
    }
}
