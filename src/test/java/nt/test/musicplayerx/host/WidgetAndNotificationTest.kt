/*
 * Builds the playback stack by hand: an in-memory database behind one MediaRepository, one
 * PlayerServiceConnection, Koin holding just those two, and three WAV songs in the stub
 * MediaStore. MediaPlayerService is created, allowed to finish its scan, given a 1-2-3 queue, then
 * bound and connected; the connection's controller is registered with HostShadows so the shadowed
 * session reaches it. Song 1 is played through PlayerViewModel, so every test begins with song 1
 * buffering or playing. Tests then fire the widget's broadcasts or the notification's pending
 * intents and poll the player or the favourites count.
 */
package nt.test.musicplayerx.host

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.ContentValues
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.support.v4.media.session.PlaybackStateCompat
import android.widget.ImageView
import android.widget.TextView
import android_stub.media.MediaStoreProvider
import androidx.media.MediaBrowserServiceCompat
import androidx.room.Room
import app.media.PreferenceStore
import app.playback.queue.PlayerServiceConnection
import app.repository.MediaRepository
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.db.Queue
import nt.test.musicplayerx.database.PlayerDatabase
import nt.test.musicplayerx.service.MediaPlayerService
import nt.test.musicplayerx.ui.player.audio.audioPlayer.NowPlayingActivity
import nt.test.musicplayerx.ui.widgets.MusicPlayerWidget2x4
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The controls outside the app's screens on the running service with three songs: the home-screen
 * widget and the playback notification's buttons.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [HostShadows.Controls::class, HostShadows.Session::class])
class WidgetAndNotificationTest {
    /**
     * With the config's plain Application the app's own application class does not run, which is
     * why setUp starts Koin itself.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * allowMainThreadQueries lets setUp and the waitFor conditions call the repository directly on
     * the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, PlayerDatabase::class.java).allowMainThreadQueries().build()
    /**
     * One repository shared by Koin, the connection, the view model and the assertions, so all of
     * them see the same data.
     */
    private val repo = MediaRepository(db.playerDao(), PreferenceStore(app))
    private lateinit var service: MediaPlayerService

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        Robolectric.buildContentProvider(MediaStoreProvider::class.java).create("media")
        for (id in 1L..3L) app.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            // PlayerStand.wav writes the file whose path is stored as the row's data.
            val path = nt.test.musicplayerx.player.PlayerStand.wav(File(app.filesDir, "Music/song$id.wav")).path
            put(MediaStore.Audio.Media._ID, id); put(MediaStore.Audio.Media.TITLE, "Song $id")
            put(MediaStore.Audio.Media.ARTIST_ID, 20L); put(MediaStore.Audio.Media.ARTIST, "Artist")
            put(MediaStore.Audio.Media.ALBUM_ID, 10L); put(MediaStore.Audio.Media.ALBUM, "Album")
            put(MediaStore.Audio.Media.DATA, path); put(MediaStore.Audio.Media.DURATION, 200_000L); put(MediaStore.Audio.Media.SIZE, 10L)
        })
        // Made before Koin starts so Koin hands out this same connection instead of building
        // another.
        val connection = PlayerServiceConnection(app, repo)
        startKoin { modules(module { single { repo }; single { connection } }) }
        service = Robolectric.buildService(MediaPlayerService::class.java).create().get()
        // Waits until the service reports no scan in progress and all three songs are in the
        // repository, so the queue below names songs that exist.
        waitFor { !MediaPlayerService.isScanning && repo.getSongs().size == 3 }
        repo.insertQueue(listOf(1L, 2L, 3L).map { Queue(mediaId = it) })
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MediaPlayerService::class.java),
            service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)))
        // Connecting needs the binding above; the controller is non-null only once the browser has
        // connected.
        connection.mediaBrowser.connect()
        waitFor { connection.mediaController != null }
        HostShadows.session = HostShadows.sessionOf(service)
        // controllers is held on the class, so it is cleared before adding this test's controller.
        HostShadows.Session.controllers.clear()
        HostShadows.Session.controllers.add(connection.mediaController!!.mediaController as android.media.session.MediaController)
        // A song played from the app's screens.
        player.PlayerViewModel(connection, repo).playMedia(1L)
        // Waits for both the player's current item and the repository's shuffle state to name song
        // 1, so later checks start from the same song.
        waitFor { current() == "1" && repo.shuffleState.value?.mediaId == 1L }
        // Buffering is accepted as well as playing, since the file may still be loading when the
        // test begins.
        waitFor { repo.playbackState.value?.state in listOf(PlaybackStateCompat.STATE_BUFFERING, PlaybackStateCompat.STATE_PLAYING) }
    }

    @After
    fun tearDown() {
        // Koin is stopped before the database closes, so nothing still held by Koin is used after
        // its database is gone.
        stopKoin()
        db.close()
    }

    /**
     * idle() runs every task already queued on the main looper without moving its clock, unlike
     * the 100 ms steps of the other host test.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The callback MediaSessionConnector registered on the service's session. */
    private fun current() = service.player().currentMediaItem?.mediaId

    @Test
    fun widgetShowsTheSongAndItsButtonsActOnTheService() {
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // createWidget inflates the layout and runs the provider's update, so the view already
        // shows the playing song.
        val id = widgets.createWidget(MusicPlayerWidget2x4::class.java, R.layout.music_player_widget_2x4)
        val view = widgets.getViewFor(id)
        assertEquals("Song 1", view.findViewById<TextView>(R.id.widget_tv_title).text.toString())
        assertEquals("Artist", view.findViewById<TextView>(R.id.widget_tv_artist).text.toString())
        // The play/pause button shows the pause icon because song 1 is playing.
        assertEquals(R.drawable.widget_ic_pause, shadowOf(view.findViewById<ImageView>(R.id.widget_btn_play_pause).drawable).createdFromResId)

        // The widget's buttons hold these broadcasts (setBroadcastClickListener); the host hands them to the widget.
        fun click(action: String) = shadowOf(app).registeredReceivers.map { it.broadcastReceiver }.filterIsInstance<MusicPlayerWidget2x4>()
            .forEach { it.onReceive(app, Intent(app, MusicPlayerWidget2x4::class.java).setAction(action).putExtra("mediaId", 1L)) }
        // Next moves the player from song 1 to song 2.
        click("nt.test.musicplayerx.next.onclick")
        waitFor { current() == "2" }
        // Play/pause pauses the player, and the assertion below shows it also starts
        // NowPlayingActivity.
        click("nt.test.musicplayerx.play_pause.onclick")
        waitFor { !service.player().playWhenReady }
        assertEquals(NowPlayingActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        click("nt.test.musicplayerx.favourite.onclick")
        // The favourite tap is seen through getPlaylistSize(1L) rising to one.
        waitFor { repo.getPlaylistSize(1L) == 1 }
    }

    @Test
    fun notificationButtonsActOnThePlayerAndTheFavourites() {
        // Each tap first waits for an action carrying the wanted intent action, since the
        // notification is rebuilt as the state changes.
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        fun tap(action: String) {
            waitFor { notifications.allNotifications.flatMap { it.actions.orEmpty().toList() }.any { shadowOf(it.actionIntent).savedIntent.action == action } }
            notifications.allNotifications.flatMap { it.actions.orEmpty().toList() }
                .first { shadowOf(it.actionIntent).savedIntent.action == action }.actionIntent.send()
        }
        // The item's artwork is loaded off the main thread (artwork.ArtworkLoadContinuation); the
        // songs here have none, so the notification shows the placeholder.
        waitFor { notifications.allNotifications.any { it.getLargeIcon() != null } }
        // The actions run in an order that returns to the start: next then prev ends on song 1,
        // pause then play leaves it playing.
        tap("com.google.android.exoplayer.next")
        waitFor { current() == "2" }
        tap("com.google.android.exoplayer.prev")
        waitFor { current() == "1" }
        tap("com.google.android.exoplayer.pause")
        waitFor { !service.player().playWhenReady }
        tap("com.google.android.exoplayer.play")
        waitFor { service.player().playWhenReady }
        // Add then remove must take the favourites count to one and back to zero.
        tap("com.google.android.exoplayer.addFavourite")
        waitFor { repo.getPlaylistSize(1L) == 1 }
        tap("com.google.android.exoplayer.removeFavourite")
        waitFor { repo.getPlaylistSize(1L) == 0 }
    }
}
