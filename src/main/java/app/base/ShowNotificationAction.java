/*
 * Coroutine body that refreshes the repository's state LiveData and then asks the service to show
 * its notification. Between those two steps it can send "updateQueueItems". The view model and
 * flag are captured in the constructor and copied by create into a fresh instance for each invoke.
 */
package app.base;

import android.os.Bundle;

import com.bumptech.glide.f_2;

import app.media.AppUtils;
import kotlinx.coroutines.CoroutineScope;
import app.kotlin.coroutines.CommandCallback;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import coroutines.ContinuationImpl;
import functions.BiArgCallback;

public final class ShowNotificationAction extends ContinuationImpl implements BiArgCallback {
    public final PlayerViewModel queue;
    /**
     * When true, the queue-item update command is sent before the notification request. When
     * false, it is skipped.
     */
    public final boolean updateItems;

    public ShowNotificationAction(PlayerViewModel playerViewModel, boolean updateItems, Continuation continuation) {
        super(continuation);
        this.queue = playerViewModel;
        this.updateItems = updateItems;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowNotificationAction showNotificationAction = (ShowNotificationAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        showNotificationAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        f_2.P1(obj);
        PlayerViewModel playerViewModel = this.queue;
        // The state refresh runs before any service command, so it happens even when updateItems
        // is false.
        AppUtils.refreshLiveData(playerViewModel.repo.state);
        if (this.updateItems) {
            // No bundle is attached. The UPDATE_QUEUE_ITEMS callback receives the reply.
            playerViewModel.serviceConnection.sendCommand2("updateQueueItems", null, CommandCallback.UPDATE_QUEUE_ITEMS);
        }
        // Sent last in every run and with an empty bundle, so the notification request always
        // follows any queue-item update.
        playerViewModel.serviceConnection.sendCommandWithBundle(Bundle.EMPTY, "showNotification");
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowNotificationAction(this.queue, this.updateItems, continuation);
    }
}
