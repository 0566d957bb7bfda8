/*
 * Exercises the media playback service against three songs that are inserted into the media
 * provider and scanned into an in-memory database, with a queue table holding all three. Each test
 * either binds the service's browser binder through the shadow application and connects a
 * PlayerServiceConnection, or takes the session callback from HostShadows.sessionOf and calls it
 * directly. It then polls with waitFor until the ExoPlayer instance, the queue table or a system
 * shadow (audio focus, notifications, broadcasts) reaches the expected state. The repository
 * reaches the service through Koin, so reads from repo see the service's writes.
 */
package nt.test.musicplayerx.service

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.ComponentName
import android.content.ContentValues
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.media.session.MediaSession
import android.view.KeyEvent
import android.media.AudioManager
import android.provider.MediaStore
import android.support.v4.media.session.PlaybackStateCompat
import com.google.android.exoplayer2.Player
import android_stub.media.MediaStoreProvider
import androidx.media.MediaBrowserServiceCompat
import androidx.room.Room
import app.media.PreferenceStore
import app.notification.PlayerNotificationHelper
import app.playback.queue.PlayerServiceConnection
import app.repository.MediaRepository
import app.ui.binders.DetailsViewModel
import app.ui.binders.ResultCallback
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.data.db.Queue
import nt.test.musicplayerx.database.PlayerDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * The playback service on three scanned songs: browsing through PlayerServiceConnection, and the
 * session's commands as MediaSessionConnector hands them to the service. Robolectric does not carry
 * a MediaController's calls to the session, so the session callback is called as the framework
 * would call it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaybackServiceTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, PlayerDatabase::class.java).allowMainThreadQueries().build()
    private val repo = MediaRepository(db.playerDao(), PreferenceStore(app))
    /**
     * Created in setUp once Koin is running; every test drives this one instance.
     */
    private lateinit var service: MediaPlayerService

    /**
     * Order matters: permissions and the provider come first, then Koin, then the service, whose
     * creation starts the scan; the queue is written only after the scan has put all three songs
     * in the table.
     */
    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO)
        Robolectric.buildContentProvider(MediaStoreProvider::class.java).create("media")
        val audio = MediaStore.Audio.Media.getContentUri("external_primary")
        // All three songs share album 10, artist 20, genre 40 and bucket 30, so they differ only
        // in id, title and file.
        for (id in 1L..3L) app.contentResolver.insert(audio, ContentValues().apply {
            // A real 10-byte file per song, so DATA points at an existing path.
            val path = File(app.filesDir, "Music/song$id.mp3").apply { parentFile?.mkdirs(); writeBytes(ByteArray(10)) }.path
            put(MediaStore.Audio.Media._ID, id); put(MediaStore.Audio.Media.TITLE, "Song $id")
            put(MediaStore.Audio.Media.ALBUM_ID, 10L); put(MediaStore.Audio.Media.ALBUM, "Album")
            put(MediaStore.Audio.Media.ARTIST_ID, 20L); put(MediaStore.Audio.Media.ARTIST, "Artist")
            put(MediaStore.Audio.Media.DATA, path); put(MediaStore.Audio.Media.DURATION, 200_000L)
            put(MediaStore.Audio.Media.SIZE, 10L); put(MediaStore.Audio.Media.GENRE_ID, 40L)
            put(MediaStore.Audio.Media.GENRE, "Rock"); put(MediaStore.Audio.Media.BUCKET_ID, 30L)
            put(MediaStore.Audio.Media.BUCKET_DISPLAY_NAME, "Music")
        })
        startKoin { modules(module { single { repo } }) }
        service = Robolectric.buildService(MediaPlayerService::class.java).create().get()
        waitFor { !MediaPlayerService.isScanning && repo.getSongs().size == 3 }
        // Queue order 1, 2, 3; the player tests below expect this order to reach the player's
        // timeline.
        repo.insertQueue(listOf(1L, 2L, 3L).map { Queue(mediaId = it) })
    }

    @After
    fun tearDown() {
        stopKoin()
        db.close()
    }

    /**
     * Polls for up to 15 s, idling the main looper every 20 ms so posted session and player work
     * can run; it throws "timed out" past the deadline.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Returns the session callback whose onPlayFromMediaId, onSkipToNext, onCommand and other
     * methods the tests call directly.
     */
    private fun session() = nt.test.musicplayerx.host.HostShadows.sessionOf(service)

    /**
     * Media id of the player's current item as a string, or null when the player has no item.
     */
    private fun current() = service.player().currentMediaItem?.mediaId
    /**
     * Media ids of every item in the player's timeline, read by index, so the list is in playlist
     * order even with shuffle on.
     */
    private fun playerIds() = (0 until service.player().mediaItemCount).map { service.player().getMediaItemAt(it).mediaId }

    @Test
    fun connectionListsRootChildren() {
        // Binding with the browser service action returns the MediaBrowserService binder;
        // registering it for the service's component lets the connection's bind reach it inside
        // Robolectric.
        val binder = service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MediaPlayerService::class.java), binder)
        val connection = PlayerServiceConnection(app, repo)
        connection.mediaBrowser.connect()
        waitFor { connection.mediaBrowser.isConnected }
        var children: List<Media>? = null
        // "/" is the root id; the callback stores the children so the poll below can see them.
        connection.subscribe("/", ResultCallback({ children = it }, 0))
        waitFor { children != null }
        // Sorted, so only which songs the root lists is checked, not their order.
        assertEquals(listOf(1L, 2L, 3L), children!!.map { it.mediaId }.sorted())
    }

    @Test
    fun playNextPreviousAndQueueCommands() {
        val session = session()
        // Playing song 2 loads the whole queue into the player and starts at its second item.
        session.onPlayFromMediaId("2", Bundle())
        waitFor { current() == "2" }
        assertEquals(listOf("1", "2", "3"), playerIds())

        session.onSkipToNext()
        waitFor { current() == "3" }
        session.onSkipToPrevious()
        waitFor { current() == "2" }

        // The repeat and shuffle commands reach the player synchronously, so they are asserted
        // without waitFor.
        session.onSetRepeatMode(PlaybackStateCompat.REPEAT_MODE_ALL)
        session.onSetShuffleMode(PlaybackStateCompat.SHUFFLE_MODE_ALL)
        assertEquals(Player.REPEAT_MODE_ALL, service.player().repeatMode)
        assertTrue(service.player().shuffleModeEnabled)

        // Unplugging the headphones pauses (the service's receiver, kind 8).
        assertTrue(service.player().playWhenReady)
        // A state extra of 0 reports the headset as unplugged; idling the looper delivers the
        // broadcast before the check.
        app.sendBroadcast(Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(service.player().playWhenReady)

        // Queue screen drag: item 0 moves to the end.
        session.onCommand("queueItemsChanged", Bundle().apply { putInt("queueItemMovedFrom", 0); putInt("queueItemMovedTo", 2) }, null)
        waitFor { playerIds() == listOf("2", "3", "1") }
        assertEquals(listOf(2L, 3L, 1L), service.queue.map { it.mediaId })

        // Removing index 1 of [2,3,1] drops song 3 and leaves [2,1]; the table is compared sorted,
        // so there only membership is checked.
        session.onCommand("removeFromQueue", Bundle().apply { putInt("queueItemRemovedFrom", 1) }, null)
        waitFor { playerIds() == listOf("2", "1") }
        assertEquals(listOf(1L, 2L), repo.getQueueSongs().map { it.mediaId }.sorted())
    }

    @Test
    fun mediaButtonsSkipAndPause() {
        // Also waits for playWhenReady, so the pause key has a state to change.
        session().onPlayFromMediaId("2", Bundle())
        waitFor { current() == "2" && service.player().playWhenReady }
        // The system hands a headset's, car's or watch's key to the session, as the media session service does.
        val system = MediaSession.CallbackStub(service.playerSession.mediaSession as MediaSession)
        // Each press sends a single key-down event and no key-up.
        fun press(key: Int) = system.onMediaButton("com.android.systemui", 1, 1000,
            Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, key)), 0, null)
        press(KeyEvent.KEYCODE_MEDIA_NEXT)
        waitFor { current() == "3" }
        press(KeyEvent.KEYCODE_MEDIA_PAUSE)
        waitFor { !service.player().playWhenReady }
    }

    @Test
    fun anotherAppTakingTheAudioFocusPauses() {
        session().onPlayFromMediaId("1", Bundle())
        waitFor { current() == "1" && service.player().playWhenReady }
        // The AudioManager shadow records the focus request the player made when playback began.
        val audio = shadowOf(app.getSystemService(AudioManager::class.java))
        waitFor { audio.lastAudioFocusRequest != null }
        // Calling the recorded listener with a permanent loss is what the system does when another
        // app takes focus.
        audio.lastAudioFocusRequest.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
        waitFor { !service.player().playWhenReady }
    }

    @Test
    fun playLastItemFavouriteActionAndNotificationCommands() {
        val session = session()
        session.onPlayFromMediaId("3", Bundle())
        waitFor { current() == "3" }
        // The player listener stored the item as last played.
        assertEquals("3", repo.tinyDb.getString("lastPlayed", ""))
        // Clearing the player's items leaves the repository's last-played value in place, so
        // playLastItem has to restore song 3 from it.
        service.player().clearMediaItems()
        shadowOf(Looper.getMainLooper()).idle()

        // With playWhenReady false the item is restored without starting playback, so only the
        // current item is checked.
        session.onCommand("playLastItem", Bundle().apply { putBoolean("playWhenReady", false) }, null)
        waitFor { current() == "3" }

        // The notification's favourite action adds the current song to playlist 1.
        app.sendBroadcast(Intent(PlayerNotificationHelper.ADD_FAVOURITE).setPackage(app.packageName))
        waitFor { repo.getPlaylistSize(3L) == 1 }

        // The video player hides the playback notification and shows it again when it closes.
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Exactly one notification, the playback one, is posted while song 3 is loaded.
        waitFor { notifications.size() == 1 }
        session.onCommand("hideNotification", null, null)
        waitFor { notifications.size() == 0 }
        session.onCommand("showNotification", null, null)
        waitFor { notifications.size() == 1 }
    }

    @Test
    fun playNextAndAddToQueueFromAScreen() {
        val binder = service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MediaPlayerService::class.java), binder)
        val connection = PlayerServiceConnection(app, repo)
        connection.mediaBrowser.connect()
        waitFor { connection.mediaBrowser.isConnected }
        // Song 1 plays (as the connection's controller callback posts it).
        repo.shuffleState.value = repo.getMediaById(1L)
        val model = DetailsViewModel(connection, repo)

        // Play next: song 3 moves in right after the playing song, in the table and in the player.
        repo.clearQueue()
        repo.insertQueue(listOf(1L, 2L).map { Queue(mediaId = it) })
        model.queueNext(repo.getMediaById(3L))
        waitFor { repo.getQueueSongs().map { it.mediaId } == listOf(1L, 3L, 2L) }

        // Add to queue: the playing song is not added again; a new one goes to the end.
        repo.clearQueue()
        repo.insertQueue(listOf(1L, 2L).map { Queue(mediaId = it) })
        model.addMediaToQueue(repo.getMediaById(1L))
        model.addMediaToQueue(repo.getMediaById(3L))
        waitFor { repo.getQueueSongs().map { it.mediaId } == listOf(1L, 2L, 3L) }
    }

    @Test
    fun playNextOfAQueuedSongMovesItRightAfterThePlayingOne() {
        val session = session()
        session.onPlayFromMediaId("1", Bundle())
        // Waits for both the current item and the full timeline, so the move below starts from
        // [1,2,3].
        waitFor { current() == "1" && playerIds() == listOf("1", "2", "3") }
        // Play next on song 3, queued after song 2 (PlayerViewModel.queueNext sends this): it moves
        // right after the playing song, which keeps playing.
        session.onCommand("queueDeleteAndInsertItem", Bundle().apply { putLong("queueItemId", 3L) }, null)
        waitFor { playerIds() == listOf("1", "3", "2") }
        assertEquals("1", current())
        assertEquals(listOf(1L, 3L, 2L), repo.getQueueSongs().map { it.mediaId })
    }
}
