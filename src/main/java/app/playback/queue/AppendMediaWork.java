/*
 * Adds one media entry to the end of the service's player playlist and leaves the current item
 * alone. invokeSuspend does all the work in a single pass. create and invoke give each run its own
 * continuation.
 */
package app.playback.queue;

import com.google.android.exoplayer2.MediaItem;

import nt.test.musicplayerx.data.Media;
import nt.test.musicplayerx.service.MediaPlayerService;

public final class AppendMediaWork extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public AppendMediaWork(MediaPlayerService service, Media media, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.service = service;
        this.media = media;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.ResultKt.throwOnFailure($result);
        com.google.android.exoplayer2.ExoPlayer player = this.service.getPlayer();
        // ExoPlayer clamps the insertion index to the playlist size, so Integer.MAX_VALUE below
        // places the item last; with 3 items it lands at index 3.
        MediaItem item = media.toExoMediaItem();

        ((com.google.android.exoplayer2.ExoPlayer) player).addMediaItems(Integer.MAX_VALUE, com.google.common.collect.ImmutableList.of(item));

        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return (kotlin.coroutines.Continuation) (new AppendMediaWork(this.service, this.media, completion));

    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // invoke builds a fresh copy through create and runs it at once with Unit as the resume
        // value.
        return ((AppendMediaWork) this.create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final MediaPlayerService service;
    public final Media media;
}
