/*
 * invoke gets a copy tied to the caller's completion from c and runs e. e sends the
 * favouriteChanged command through the owner's controller, with an empty Bundle and a
 * DialogActionHandler holding the owner and context. The command's return value flows back out of
 * e and invoke unchanged.
 */
package app.playback;

import android.content.Context;
import android.os.Bundle;

import app.base.DialogActionHandler;

import kotlin.Unit;

/**
 * Sends the "favouriteChanged" command and returns its result.
 */

public final class FavouriteChangedContinuation extends x9.g_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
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
        return this.owner.getController().sendCommand2("favouriteChanged", Bundle.EMPTY, new DialogActionHandler(18, this.owner, this.context7));
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Unlike the copies in this package that always return Unit, this forwards e's result,
        // which is whatever sendCommand2 returned.
        return ((FavouriteChangedContinuation) c((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).e(Unit.INSTANCE);
    }

    public FavouriteChangedContinuation(PlayerWidgetProvider playerWidgetProvider, Context context7, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = playerWidgetProvider;
        this.context7 = context7;
    }

    @Override
    public final kotlin.coroutines.Continuation c(Object scope, kotlin.coroutines.Continuation continuation) {
        // Owner and context carry over to the copy; the scope argument is not stored.
        return new FavouriteChangedContinuation(this.owner, this.context7, continuation);
    }
}
