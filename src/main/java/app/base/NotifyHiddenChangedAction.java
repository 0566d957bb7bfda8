/*
 * Coroutine body that sends the "notifyHiddenChanged" command to the player service with the
 * NOTIFY_HIDDEN_CHANGED callback. It captures only the view model. invoke clones the action
 * through create for the given continuation and runs it immediately.
 */
package app.base;

import com.bumptech.glide.f_2;

import kotlinx.coroutines.CoroutineScope;
import app.kotlin.coroutines.CommandCallback;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import coroutines.ContinuationImpl;
import functions.BiArgCallback;

public final class NotifyHiddenChangedAction extends ContinuationImpl implements BiArgCallback {
    public final PlayerViewModel queue;

    public NotifyHiddenChangedAction(PlayerViewModel playerViewModel, Continuation continuation) {
        super(continuation);
        this.queue = playerViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope cast is unused. Only queue is copied into the new instance.
        NotifyHiddenChangedAction notifyHiddenChangedAction = (NotifyHiddenChangedAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        notifyHiddenChangedAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        f_2.P1(obj);
        // null is passed where other commands pass a Bundle, so this command carries no arguments
        // at all, not even an empty bundle.
        this.queue.serviceConnection.sendCommand2("notifyHiddenChanged", null, CommandCallback.NOTIFY_HIDDEN_CHANGED);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifyHiddenChangedAction(this.queue, continuation);
    }
}
