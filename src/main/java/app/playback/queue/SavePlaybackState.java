/*
 * Coroutine body that rebuilds the player around its current item. It reads the current media id,
 * removes every media item from index 0 onward, and then asks the service to prepare that id
 * again. A Bundle carries the playback position read from preferences under "playbackPosition".
 * The position comes from stored preferences, not from the player.
 */
package app.playback.queue;

import android.os.Bundle;

import kotlinx.coroutines.CoroutineScope;

import com.google.android.exoplayer2.ExoPlayer;

import com.google.android.exoplayer2.MediaItem;

import kotlin.jvm.functions.Function2;

import nt.test.musicplayerx.service.MediaPlayerService;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SavePlaybackState extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaPlayerService $service;

    public SavePlaybackState(MediaPlayerService mediaPlayerService, Continuation continuation) {
        super(2, continuation);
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
        kotlin.ResultKt.throwOnFailure(obj);
        // The id must be read before the items are cleared, because afterwards no item is current.
        MediaItem queueItem = ((ExoPlayer) this.$service.getPlayer()).getCurrentMediaItem();
        String str = null;
        if (queueItem != null) {
            str = queueItem.mediaId;
        }
        ((ExoPlayer) this.$service.getPlayer()).removeMediaItems(0, Integer.MAX_VALUE);
        // With no current item, str stays null and String.valueOf turns it into the four-letter
        // text "null".
        String mediaId = String.valueOf(str);
        Bundle bundle = new Bundle();
        bundle.putLong("playbackPosition", this.$service.getPreferences().getPlaybackPosition());
        this.$service.prepareFromMediaId(mediaId, true, bundle);
        return Unit.INSTANCE;
    }
}
