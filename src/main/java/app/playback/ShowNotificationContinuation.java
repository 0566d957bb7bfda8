package app.playback;

import android.os.Bundle;

import app.media.AppUtils;

import app.kotlin.lazy.x_2;

/**
 * Refreshes the repository's live data and sends the "showNotification" command.
 */

public final class ShowNotificationContinuation extends x9.g_2 implements ca.c_2 {

    /**
     * Player widget.
     */
    public final PlayerWidgetProvider owner;


    @Override
    public final Object e(Object object) {
        com.bumptech.glide.f_2.P1(object);
        // The live data is refreshed before the showNotification command is sent with an empty
        // bundle.
        AppUtils.refreshLiveData(this.owner.repository.liveData);

        this.owner.controller.sendCommandWithBundle(Bundle.EMPTY, "showNotification");

        return x_2.a;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The result of e is discarded, and invoke always returns the unit.
        ShowNotificationContinuation showNotificationContinuation = (ShowNotificationContinuation) c((ka.s_2) scope, (v9.e_2) completion);
        x_2 unit = x_2.a;
        showNotificationContinuation.e(unit);
        return unit;
    }

    public ShowNotificationContinuation(PlayerWidgetProvider playerWidgetProvider, v9.e_2 continuation) {
        super(continuation);
        this.owner = playerWidgetProvider;
    }

    @Override
    public final v9.e_2 c(Object scope, v9.e_2 completion) {
        // Only the owner is copied, and the scope argument is ignored.
        return new ShowNotificationContinuation(this.owner, completion);
    }

}
