/*
 * Coroutine body that sends the "videoRenamed" command with an empty bundle. The reply is routed
 * to an ActionCallback built from the number 10 and the captured reporter. Unlike the other
 * actions, invoke returns whatever invokeSuspend produces, and that is sendCommand2's own return
 * value.
 */
package app.base;

import android.os.Bundle;

import com.bumptech.glide.f_2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import coroutines.ContinuationImpl;
import functions.BiArgCallback;
import functions.NoArgCallback;

public final class VideoRenamedAction extends ContinuationImpl implements BiArgCallback {
    public final PlayerViewModel queue;
    public final NoArgCallback reporter;

    public VideoRenamedAction(PlayerViewModel playerViewModel, NoArgCallback callback, Continuation continuation) {
        super(continuation);
        this.queue = playerViewModel;
        this.reporter = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh copy holding queue and reporter runs against obj2. Its result is passed back
        // directly instead of being replaced by Unit.
        return ((VideoRenamedAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        f_2.P1(obj);
        // The reporter is handed to the ActionCallback and is not called here.
        return this.queue.serviceConnection.sendCommand2("videoRenamed", Bundle.EMPTY, new ActionCallback(10, this.reporter));
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VideoRenamedAction(this.queue, this.reporter, continuation);
    }
}
