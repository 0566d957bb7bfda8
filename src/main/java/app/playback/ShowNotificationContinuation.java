/*
 * invoke obtains a copy bound to the completion from c, runs e, and returns Unit. e performs its
 * two steps in a fixed order, refreshing live data before sending the command. Its body matches
 * NotifyContinuation.
 */
package app.playback;

import android.os.Bundle;

import app.media.AppUtils;

import kotlin.Unit;

/**
 * Refreshes the repository's live data and sends the "showNotification" command.
 */

public final class ShowNotificationContinuation extends x9.g_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * Player widget.
     */
    public final PlayerWidgetProvider owner;


    @Override
    public final Object e(Object object) {
        com.bumptech.glide.f_2.P1(object);
        // refreshLiveData receives the repository's liveData field itself, read fresh from
        // getRepository on each run.
        AppUtils.refreshLiveData(this.owner.getRepository().liveData);

        // The Bundle comes first and the command name second, unlike sendCommand2, which takes the
        // name first.
        this.owner.getController().sendCommandWithBundle(Bundle.EMPTY, "showNotification");

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ShowNotificationContinuation showNotificationContinuation = (ShowNotificationContinuation) c((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        Unit unit = Unit.INSTANCE;
        showNotificationContinuation.e(unit);
        return unit;
    }

    public ShowNotificationContinuation(PlayerWidgetProvider playerWidgetProvider, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = playerWidgetProvider;
    }

    @Override
    public final kotlin.coroutines.Continuation c(Object scope, kotlin.coroutines.Continuation completion) {
        // Only the owner carries over to the copy.
        return new ShowNotificationContinuation(this.owner, completion);
    }

}
