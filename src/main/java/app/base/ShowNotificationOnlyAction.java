/*
 * Coroutine body that refreshes the repository's state LiveData, then sends "showNotification"
 * with an empty bundle. It never sends a queue-item update. It captures only the view model, which
 * create copies into a fresh instance on each invoke before invokeSuspend runs.
 */
package app.base;

import android.os.Bundle;

import com.bumptech.glide.f_2;

import app.media.AppUtils;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import coroutines.ContinuationImpl;
import functions.BiArgCallback;

public final class ShowNotificationOnlyAction extends ContinuationImpl implements BiArgCallback {
    public final PlayerViewModel queue;

    public ShowNotificationOnlyAction(PlayerViewModel playerViewModel, Continuation continuation) {
        super(continuation);
        this.queue = playerViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowNotificationOnlyAction showNotificationOnlyAction = (ShowNotificationOnlyAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        showNotificationOnlyAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        f_2.P1(obj);
        PlayerViewModel playerViewModel = this.queue;
        // The refresh comes before the service call, so the state update happens first.
        AppUtils.refreshLiveData(playerViewModel.repo.state);
        // sendCommandWithBundle takes the bundle first and the command name second, the reverse of
        // sendCommand2's order.
        playerViewModel.serviceConnection.sendCommandWithBundle(Bundle.EMPTY, "showNotification");
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowNotificationOnlyAction(this.queue, continuation);
    }
}
