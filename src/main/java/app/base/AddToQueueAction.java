/*
 * Coroutine body that asks the player service to add one media item to the queue. The
 * PlayerViewModel and Media given to the constructor are kept in final fields. invoke builds a
 * fresh copy through create for the supplied continuation and runs it. invokeSuspend then puts the
 * item's media id in a Bundle under "queueItemId" and sends the "queueAddToQueue" command over the
 * view model's service connection, with the ADD_TO_QUEUE callback.
 */
package app.base;

import android.os.Bundle;

import com.bumptech.glide.f_2;

import kotlinx.coroutines.CoroutineScope;
import app.kotlin.coroutines.CommandCallback;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import coroutines.ContinuationImpl;
import functions.BiArgCallback;
import nt.test.musicplayerx.data.Media;

public final class AddToQueueAction extends ContinuationImpl implements BiArgCallback {
    public final Media media;
    public final PlayerViewModel queue;

    public AddToQueueAction(PlayerViewModel playerViewModel, Media media, Continuation continuation) {
        super(continuation);
        this.queue = playerViewModel;
        this.media = media;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast. create copies just queue and media into a new instance
        // bound to obj2, so every run starts from the captured values.
        AddToQueueAction addToQueueAction = (AddToQueueAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        addToQueueAction.invokeSuspend(unit);
        // Unit is returned whatever invokeSuspend produced.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        f_2.P1(obj);
        Bundle bundle = new Bundle();
        bundle.putLong("queueItemId", this.media.getMediaId());
        this.queue.serviceConnection.sendCommand2("queueAddToQueue", bundle, CommandCallback.ADD_TO_QUEUE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AddToQueueAction(this.queue, this.media, continuation);
    }
}
