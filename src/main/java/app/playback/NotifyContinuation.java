/*
 * When run, refreshes the live data of the owner's repository, then sends the showNotification
 * command with an empty Bundle through the owner's controller. invoke obtains a copy bound to the
 * completion via c, runs e on it, and returns Unit regardless of e.
 */
package app.playback;

import android.os.Bundle;

import app.media.AppUtils;

import kotlin.Unit;

public final class NotifyContinuation extends x9.g_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PlayerWidgetProvider owner;

    public NotifyContinuation(PlayerWidgetProvider widget, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        owner = widget;
    }

    @Override
    public final Object e(Object object) {
        com.bumptech.glide.f_2.P1(object);
        AppUtils.refreshLiveData(owner.getRepository().liveData);
        owner.getController().sendCommandWithBundle(Bundle.EMPTY, "showNotification");

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        NotifyContinuation notifyContinuation = (NotifyContinuation) c((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        Unit unit = Unit.INSTANCE;
        notifyContinuation.e(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation c(Object scope, kotlin.coroutines.Continuation continuation) {
        // Every copy shares the same PlayerWidgetProvider; the scope argument is not kept.
        return new NotifyContinuation(owner, continuation);
    }

}
