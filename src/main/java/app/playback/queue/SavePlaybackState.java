package app.playback.queue;

import android.os.Bundle;

import kotlinx.coroutines.CoroutineScope;

import player.MediaPlayerControl;
import player.PlaybackQueue;
import player.QueueItem;

import functions.BiArgCallback;

import nt.test.musicplayerx.service.MediaPlayerService;

import core.Unit;

import continuations.Continuation;

import suspendable.SuspendLambda;

/**
 * Coroutine body that clears the player and prepares it again from the current item's media id at
 * the saved playback position.
 */
public final class SavePlaybackState extends SuspendLambda implements BiArgCallback {
    public final MediaPlayerService $service;

    public SavePlaybackState(MediaPlayerService mediaPlayerService, Continuation continuation) {
        super(continuation);
        this.$service = mediaPlayerService;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SavePlaybackState(this.$service, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SavePlaybackState) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.f_2.P1(obj);
        // The id is read before clearing, since removeItems empties the player and the current
        // item is gone afterwards.
        QueueItem queueItem = ((PlaybackQueue) this.$service.getPlayer()).getCurrentItem();
        String str = null;
        if (queueItem != null) {
            str = queueItem.mediaId;
        }
        ((MediaPlayerControl) this.$service.getPlayer()).removeItems(0, Integer.MAX_VALUE);
        // With no current item, String.valueOf turns null into the text "null".
        String mediaId = String.valueOf(str);
        Bundle bundle = new Bundle();
        bundle.putLong("playbackPosition", this.$service.preferences.getPlaybackPosition());
        this.$service.prepareFromMediaId(mediaId, true, bundle);
        return Unit.INSTANCE;
    }
}
