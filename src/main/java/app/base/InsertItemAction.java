/*
 * Coroutine body that inserts one media item into the play queue through the service, and can then
 * start playback. The constructor captures the view model, the Media and a list. create copies all
 * three into a new instance for each invoke. invokeSuspend sends "queueInsertItem" with the media
 * id, then checks the list's size to decide whether to request playback.
 */
package app.base;

import android.os.Bundle;

import com.bumptech.glide.f_2;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;
import app.kotlin.coroutines.CommandCallback;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import coroutines.ContinuationImpl;
import functions.BiArgCallback;
import nt.test.musicplayerx.data.Media;

public final class InsertItemAction extends ContinuationImpl implements BiArgCallback {
    public final PlayerViewModel queue;
    public final Media media;
    /**
     * List supplied by the caller; only its size is read, after the insert command has been sent.
     */
    public final ArrayList items;

    public InsertItemAction(PlayerViewModel playerViewModel, Media media, ArrayList arrayList, Continuation continuation) {
        super(continuation);
        this.queue = playerViewModel;
        this.media = media;
        this.items = arrayList;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InsertItemAction insertItemAction = (InsertItemAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        insertItemAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        f_2.P1(obj);
        Bundle bundle = new Bundle();
        bundle.putLong("queueItemId", this.media.getMediaId());
        // The insert command is issued before the play request below, so the service gets the two
        // commands in that order.
        this.queue.serviceConnection.sendCommand2("queueInsertItem", bundle, CommandCallback.INSERT_ITEM);
        // A single-entry queue starts playing the inserted item.
        if (this.items.size() == 1) {
            // playMediaDefaults receives the view model, the same media id, false and null. For
            // example, a list holding just this item triggers playback, while a list of two or
            // more does not.
            PlayerViewModel.playMediaDefaults(this.queue, this.media.getMediaId(), false, null, 6);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InsertItemAction(this.queue, this.media, this.items, continuation);
    }
}
