/*
 * Coroutine body that sends the "queueDeleteAndInsertItem" command for one media item. The view
 * model and Media captured in the constructor are copied by create into a fresh instance for each
 * invoke, and that instance's invokeSuspend runs at once. invokeSuspend packs the media id under
 * "queueItemId" and passes the DELETE_AND_INSERT_ITEM callback to sendCommand2.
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

public final class DeleteAndInsertItemAction extends ContinuationImpl implements BiArgCallback {
    public final Media media;
    public final PlayerViewModel queue;

    public DeleteAndInsertItemAction(PlayerViewModel playerViewModel, Media media, Continuation continuation) {
        super(continuation);
        this.queue = playerViewModel;
        this.media = media;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The CoroutineScope cast is never used beyond the call. The new instance receives only
        // queue and media plus obj2.
        DeleteAndInsertItemAction deleteAndInsertItemAction = (DeleteAndInsertItemAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        deleteAndInsertItemAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        f_2.P1(obj);
        Bundle bundle = new Bundle();
        // The key is the same "queueItemId" used by the add and insert actions, so all three
        // commands carry the item under one name.
        bundle.putLong("queueItemId", this.media.getMediaId());
        this.queue.serviceConnection.sendCommand2("queueDeleteAndInsertItem", bundle, CommandCallback.DELETE_AND_INSERT_ITEM);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteAndInsertItemAction(this.queue, this.media, continuation);
    }
}
