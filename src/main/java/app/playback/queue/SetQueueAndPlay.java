/*
 * Coroutine body that replaces the play queue with $songs and starts it at $media. It sets the
 * service's queue list, stops the player, converts each Media to an ExoPlayer MediaItem, and loads
 * the items at the chosen index and position. Shuffle, play-when-ready and prepare are applied
 * after that. The service's queue and the player's items are built from the same list in the same
 * order, so their positions match.
 */
package app.playback.queue;

import java.util.ArrayList;
import java.util.Iterator;

import kotlinx.coroutines.CoroutineScope;

import com.google.android.exoplayer2.ExoPlayer;

import kotlin.jvm.functions.Function2;



import nt.test.musicplayerx.data.Media;
import nt.test.musicplayerx.service.MediaPlayerService;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SetQueueAndPlay extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Media $media;
    public final Long $position;
    public final boolean $shouldPlay;
    public final ArrayList $songs;
    public final MediaPlayerService $service;

    public SetQueueAndPlay(MediaPlayerService mediaPlayerService, ArrayList arrayList, Media media, boolean z, Long l, Continuation continuation) {
        super(2, continuation);
        this.$service = mediaPlayerService;
        this.$songs = arrayList;
        this.$media = media;
        this.$shouldPlay = z;
        this.$position = l;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetQueueAndPlay(this.$service, this.$songs, this.$media, this.$shouldPlay, this.$position, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetQueueAndPlay) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        Long l = this.$position;
        // A null position becomes Long.MIN_VALUE + 1, which is ExoPlayer's C.TIME_UNSET.
        // setMediaItems reads that value as the item's default start position.
        long longValue = l != null ? l.longValue() : -9223372036854775807L;
        MediaPlayerService mediaPlayerService = this.$service;
        ArrayList arrayList = this.$songs;
        Media media = this.$media;
        // A null media starts at index 0. Otherwise the index is found with equals, and indexOf
        // yields -1 for a media that is not in $songs.
        int indexOf = media == null ? 0 : arrayList.indexOf(media);
        mediaPlayerService.setQueue(arrayList);
        ExoPlayer player = (ExoPlayer) mediaPlayerService.getPlayer();
        // The shuffle setting (the controls' shuffle mode) is kept and set back once the new items
        // are in, as PlayAtIndexWork does.
        boolean shuffle = player.getShuffleModeEnabled();
        // Stopping first halts playback of the old items before they are replaced.
        player.stop();
        player.setShuffleModeEnabled(false);
        // The capacity equals the song count, because an ArrayList is a Collection.
        ArrayList mediaItems = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator songIterator = arrayList.iterator();
        while (songIterator.hasNext()) {
            mediaItems.add(((Media) songIterator.next()).toExoMediaItem());
        }
        ((ExoPlayer) mediaPlayerService.getPlayer()).setMediaItems(mediaItems, indexOf, longValue);
        ((ExoPlayer) mediaPlayerService.getPlayer()).setShuffleModeEnabled(shuffle);
        ((ExoPlayer) mediaPlayerService.getPlayer()).setPlayWhenReady(this.$shouldPlay);
        ((ExoPlayer) mediaPlayerService.getPlayer()).prepare();
        return Unit.INSTANCE;
    }
}
