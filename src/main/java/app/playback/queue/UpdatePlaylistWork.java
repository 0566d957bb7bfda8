/*
 * Removes the entry at index from the player when the player's timeline has at least one window.
 * It then stores the player's current item index in the service's playback state. With an empty
 * timeline it returns without touching the player or the state.
 */
package app.playback.queue;

import nt.test.musicplayerx.service.MediaPlayerService;

public final class UpdatePlaylistWork extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public UpdatePlaylistWork(MediaPlayerService service, int index, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.service = service;
        this.index = index;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.ResultKt.throwOnFailure($result);
        com.google.android.exoplayer2.ExoPlayer player = (com.google.android.exoplayer2.ExoPlayer) this.service.getPlayer();

        // There is no try here, so an index outside a non-empty playlist ends the run with the
        // player's exception.
        if (((com.google.android.exoplayer2.ExoPlayer) player).getCurrentTimeline().getWindowCount() > 0) {
            ((com.google.android.exoplayer2.ExoPlayer) this.service.getPlayer()).removeMediaItem(index);
            // This local index is the player's current item after the removal, not the removed
            // position held in the field.
            int index = ((com.google.android.exoplayer2.ExoPlayer) this.service.getPlayer()).getCurrentMediaItemIndex();
            this.service.getPlaybackState().setCurrentIndex(index);
        }

        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return (kotlin.coroutines.Continuation) (new UpdatePlaylistWork(this.service, this.index, completion));

    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((UpdatePlaylistWork) this.create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final MediaPlayerService service;
    public final int index;
}
