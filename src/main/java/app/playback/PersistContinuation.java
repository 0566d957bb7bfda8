package app.playback;

import android.content.Context;

/**
 * Continuation state of {@link PlayerWidgetProvider#addToHistory}.
 */
public final class PersistContinuation extends x9.c_2 {

    /**
     * Player widget.
     */
    public final PlayerWidgetProvider owner;

    /**
     * Keeps the widget so that e can call addToHistory on it again.
     */
    public PersistContinuation(PlayerWidgetProvider playerWidgetProvider, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = playerWidgetProvider;
    }


    public Object result;
    public int state;

    /**
     * Context.
     */
    public Context context3;

    /**
     * Player widget.
     */
    public PlayerWidgetProvider service;


    public long startId;


    @Override
    public final Object e(Object object) {
        // Saved first, because addToHistory receives this object and the flagged state below.
        this.result = object;
        // The sign bit marks that the call is being resumed.
        this.state |= Integer.MIN_VALUE;
        return PlayerWidgetProvider.addToHistory(this.owner, null, 0L, this);
    }
}
