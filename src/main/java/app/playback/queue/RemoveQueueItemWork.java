/*
 * Removes the entry at index from the player's playlist. It then copies the player's resulting
 * current item index into the service's playback state. An out-of-range index or any other
 * exception is printed and swallowed, and the playback state is left unchanged.
 */
package app.playback.queue;

import nt.test.musicplayerx.service.MediaPlayerService;

public final class RemoveQueueItemWork extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public RemoveQueueItemWork(MediaPlayerService service, int index, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.service = service;
        this.index = index;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.ResultKt.throwOnFailure($result);
        try {
            ((com.google.android.exoplayer2.ExoPlayer) this.service.getPlayer()).removeMediaItem(index);
            // Read after the removal because removing an earlier entry shifts the current one
            // down: with current 4, removing index 1 stores 3.
            service.getPlaybackState().setCurrentIndex(((com.google.android.exoplayer2.ExoPlayer) service.getPlayer()).getCurrentMediaItemIndex());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return (kotlin.coroutines.Continuation) (new RemoveQueueItemWork(this.service, this.index, completion));

    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RemoveQueueItemWork) this.create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final MediaPlayerService service;
    public final int index;
}
