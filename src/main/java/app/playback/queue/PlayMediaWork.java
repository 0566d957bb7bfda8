/*
 * Inserts one media entry right after the player's current item so it plays next. The current item
 * and the rest of the queue stay in place. The service's playback state is not touched, and any
 * exception is printed and swallowed.
 */
package app.playback.queue;

import com.google.android.exoplayer2.MediaItem;

import nt.test.musicplayerx.data.Media;
import nt.test.musicplayerx.service.MediaPlayerService;

public final class PlayMediaWork extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public PlayMediaWork(MediaPlayerService service, Media media, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.service = service;
        this.media = media;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.ResultKt.throwOnFailure($result);
        try {
            com.google.android.exoplayer2.ExoPlayer player = this.service.getPlayer();
            // With the current item at 0, the media goes to index 1 and every later item shifts up
            // by one; the current item's index does not change.
            int index = ((com.google.android.exoplayer2.ExoPlayer) this.service.getPlayer()).getCurrentMediaItemIndex() + 1;
            MediaItem item = media.toExoMediaItem();

            ((com.google.android.exoplayer2.ExoPlayer) player).addMediaItems(index, com.google.common.collect.ImmutableList.of(item));

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return (kotlin.coroutines.Continuation) (new PlayMediaWork(this.service, this.media, completion));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PlayMediaWork) this.create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final MediaPlayerService service;
    public final Media media;
}
