/*
 * Plays media at a queue position in one of two ways, chosen by comparing index with the player's
 * current item. If they differ, the entry at index is replaced by the new media and the playback
 * state is resynced. If index is the current item, the whole playlist is rebuilt from items and
 * restarted at the same index and position. The player is then prepared and the earlier shuffle
 * setting is put back.
 */
package app.playback.queue;

import com.google.android.exoplayer2.MediaItem;

import java.util.ArrayList;

import nt.test.musicplayerx.data.Media;
import nt.test.musicplayerx.service.MediaPlayerService;

public final class PlayAtIndexWork extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int index;
    public final MediaPlayerService service;
    public final Media media;
    /**
     * Read only on the rebuild path; its elements must be Media.
     */
    public final ArrayList items;

    public PlayAtIndexWork(int index, MediaPlayerService service, Media media, ArrayList items, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.index = index;
        this.service = service;
        this.media = media;
        this.items = items;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.ResultKt.throwOnFailure($result);
        // With the current item at 2, index 4 takes the replace path and index 2 takes the rebuild
        // path, where media itself is not used.
        if (this.index != ((com.google.android.exoplayer2.ExoPlayer) this.service.getPlayer()).getCurrentMediaItemIndex()) {
            // Replace the item at the given position with the new media
            ((com.google.android.exoplayer2.ExoPlayer) this.service.getPlayer()).removeMediaItem(this.index);
            com.google.android.exoplayer2.ExoPlayer player = this.service.getPlayer();
            MediaItem item = this.media.toExoMediaItem();

            ((com.google.android.exoplayer2.ExoPlayer) player).addMediaItems(this.index, com.google.common.collect.ImmutableList.of(item));

            // Taken from the player after the replace rather than assumed, since both the removal
            // and the insertion move items around the playing entry.
            int index = ((com.google.android.exoplayer2.ExoPlayer) this.service.getPlayer()).getCurrentMediaItemIndex();
            service.getPlaybackState().setCurrentIndex(index);

            return kotlin.Unit.INSTANCE;
        } else {
            // Rebuild the whole queue from the given items, keeping the current position
            boolean shuffle = ((com.google.android.exoplayer2.ExoPlayer) this.service.getPlayer()).getShuffleModeEnabled();
            // Shuffle mode and position are captured before the clear, because the clear discards
            // them. The clear relies on ExoPlayer clamping the end index to the playlist size, so
            // every entry goes. A saved 42000 ms then resumes 42 s into the item at index.
            long position = ((com.google.android.exoplayer2.ExoPlayer) this.service.getPlayer()).getCurrentPosition();
            ((com.google.android.exoplayer2.ExoPlayer) this.service.getPlayer()).removeMediaItems(0, Integer.MAX_VALUE);
            com.google.android.exoplayer2.ExoPlayer player = this.service.getPlayer();
            ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(this.items, 10));

            // Items are converted in order, so index names the same entry in items and in the
            // rebuilt playlist. setMediaItems runs first, then prepare, and the saved shuffle mode
            // is applied last.
            for (Media it : (Iterable<Media>) this.items) {
                list.add(it.toExoMediaItem());
            }

            ((com.google.android.exoplayer2.ExoPlayer) player).setMediaItems(list, this.index, position);

            ((com.google.android.exoplayer2.ExoPlayer) this.service.getPlayer()).prepare();

            ((com.google.android.exoplayer2.ExoPlayer) this.service.getPlayer()).setShuffleModeEnabled(shuffle);


        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return (kotlin.coroutines.Continuation) (new PlayAtIndexWork(this.index, this.service, this.media, this.items, completion));

    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PlayAtIndexWork) this.create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
