/*
 * Moves one queue entry from position from to position to inside the player. It then resyncs the
 * service's playback state to the player's current index and, if a receiver was given, sends it
 * result code 458 with an empty bundle. An exception in any step is printed and swallowed, and no
 * result is sent in that case.
 */
package app.playback.queue;

import android.os.Bundle;
import android.os.ResultReceiver;

import nt.test.musicplayerx.service.MediaPlayerService;

public final class MoveQueueItemWork extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public MoveQueueItemWork(int from, int to, ResultReceiver receiver, kotlin.coroutines.Continuation continuation, MediaPlayerService service) {
        super(2, continuation);
        this.service = service;
        this.receiver = receiver;
        this.from = from;
        this.to = to;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.ResultKt.throwOnFailure($result);

        // When from < to, moving from 1 to 3 in A B C D E moves C D to index 1, which gives A C D
        // B E. When from > to, moving from 3 to 1 moves B C to index 2, which gives A D B C E.
        try {
            // Shift the items between both positions so that the moved item lands at the target
            if (this.from < this.to) {
                ((com.google.android.exoplayer2.ExoPlayer) this.service.getPlayer()).moveMediaItems(this.from + 1, this.to + 1, this.from);
            } else {
                ((com.google.android.exoplayer2.ExoPlayer) this.service.getPlayer()).moveMediaItems(this.to, this.from, this.to + 1);
            }

            // Moving items around the playing entry changes its index, so the state copies the
            // player's value afterwards.
            service.getPlaybackState().setCurrentIndex(((com.google.android.exoplayer2.ExoPlayer) this.service.getPlayer()).getCurrentMediaItemIndex());
            if (this.receiver != null) {
                this.receiver.send(458, Bundle.EMPTY);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return (kotlin.coroutines.Continuation) (new MoveQueueItemWork(this.from, this.to, this.receiver, completion, this.service));

    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((MoveQueueItemWork) this.create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final int from;
    public final int to;
    public final MediaPlayerService service;
    public final ResultReceiver receiver;
}
