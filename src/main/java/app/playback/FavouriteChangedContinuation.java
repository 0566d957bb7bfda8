package app.playback;

import android.content.Context;
import android.os.Bundle;

import app.base.DialogActionHandler;

import app.kotlin.lazy.x_2;

/**
 * Sends the "favouriteChanged" command and returns its result.
 */

public final class FavouriteChangedContinuation extends x9.g_2 implements ca.c_2 {
    /**
     * Player widget.
     */
    public final PlayerWidgetProvider owner;

    /**
     * Context.
     */
    public final Context context7;

    @Override
    public final Object e(Object object) {
        com.bumptech.glide.f_2.P1(object);
        // Returns sendCommand2's result, not the unit; the handler is built with 18, the owner and
        // the context.
        return this.owner.controller.sendCommand2("favouriteChanged", Bundle.EMPTY, new DialogActionHandler(18, this.owner, this.context7));
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Forwards e's result, unlike the continuations that always return the unit.
        return ((FavouriteChangedContinuation) c((ka.s_2) scope, (v9.e_2) completion)).e(x_2.a);
    }

    public FavouriteChangedContinuation(PlayerWidgetProvider playerWidgetProvider, Context context7, v9.e_2 continuation) {
        super(continuation);
        this.owner = playerWidgetProvider;
        this.context7 = context7;
    }

    @Override
    public final v9.e_2 c(Object scope, v9.e_2 continuation) {
        return new FavouriteChangedContinuation(this.owner, this.context7, continuation);
    }
}
