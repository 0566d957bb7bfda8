/*
 * Moves a queue entry so that it plays right after the current one. The player entry at index is
 * removed, and the converted media is inserted one past the player's current item. The service's
 * playback state is then resynced to the player's current index. Any exception from these steps is
 * printed and swallowed, so the caller gets no failure signal.
 */
package app.playback.queue;

import com.google.android.exoplayer2.MediaItem;

import nt.test.musicplayerx.data.Media;
import nt.test.musicplayerx.service.MediaPlayerService;

public final class InsertNextItemWork extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public InsertNextItemWork(MediaPlayerService service, int index, Media media, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.service = service;
        this.index = index;
        this.media = media;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.ResultKt.throwOnFailure($result);
        // The insertion point is read after the removal, which may shift the current item: with
        // current 2 and index 5 the media goes to 3, but with index 1 the current item slides to 1
        // and the media lands at 2.
        try {
            ((com.google.android.exoplayer2.ExoPlayer) this.service.getPlayer()).removeMediaItem(index);
            com.google.android.exoplayer2.ExoPlayer player = this.service.getPlayer();
            int nextIndex = ((com.google.android.exoplayer2.ExoPlayer) this.service.getPlayer()).getCurrentMediaItemIndex() + 1;
            MediaItem item = media.toExoMediaItem();

            ((com.google.android.exoplayer2.ExoPlayer) player).addMediaItems(nextIndex, com.google.common.collect.ImmutableList.of(item));

            // Re-read from the player because the removal and the insertion can both change the
            // current item's position.
            this.service.getPlaybackState().setCurrentIndex(((com.google.android.exoplayer2.ExoPlayer) this.service.getPlayer()).getCurrentMediaItemIndex());

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return (kotlin.coroutines.Continuation) (new InsertNextItemWork(this.service, this.index, this.media, completion));

    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((InsertNextItemWork) this.create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final MediaPlayerService service;
    public final int index;
    public final Media media;
}
