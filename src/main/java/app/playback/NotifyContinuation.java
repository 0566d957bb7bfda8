package app.playback;

import android.os.Bundle;

import app.media.AppUtils;

import app.kotlin.lazy.x_2;

public final class NotifyContinuation extends x9.g_2 implements ca.c_2 {
    public final PlayerWidgetProvider owner;

    public NotifyContinuation(PlayerWidgetProvider widget, v9.e_2 continuation) {
        super(continuation);
        owner = widget;
    }

    @Override
    public final Object e(Object object) {
        com.bumptech.glide.f_2.P1(object);
        // Same steps as ShowNotificationContinuation: refresh the live data, then send
        // showNotification.
        AppUtils.refreshLiveData(owner.repository.liveData);
        owner.controller.sendCommandWithBundle(Bundle.EMPTY, "showNotification");

        return x_2.a;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Always returns the unit, whatever e produces.
        NotifyContinuation notifyContinuation = (NotifyContinuation) c((ka.s_2) scope, (v9.e_2) completion);
        x_2 unit = x_2.a;
        notifyContinuation.e(unit);
        return unit;
    }

    @Override
    public final v9.e_2 c(Object scope, v9.e_2 continuation) {
        return new NotifyContinuation(owner, continuation);
    }

}
