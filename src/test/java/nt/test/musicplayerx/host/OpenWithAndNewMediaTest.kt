/*
 * Runs the app under Robolectric the way a host hands it outside media. Each test seeds the stub
 * MediaStore provider with two songs and a video, grants the manifest's permissions, then creates
 * MediaPlayerService and binds it so that every screen's media browser reaches the instance the
 * assertions read. open and launch start LauncherActivity with an intent and poll until it starts
 * its next screen; show builds that screen, and the test then polls the service's player or the
 * video screen's player until the expected id plays. scanNewSong adds a third song and hands a
 * scan broadcast straight to the observers, then waits for the notification they post.
 */
package nt.test.musicplayerx.host

import android.app.Application
import android.app.NotificationManager
import android.content.ComponentName
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android_stub.media.MediaStoreProvider
import app.repository.MediaRepository
import nt.test.musicplayerx.data.db.Queue
import java.util.concurrent.Executors
import org.koin.java.KoinJavaComponent
import androidx.media.MediaBrowserServiceCompat
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.player.SessionHost
import nt.test.musicplayerx.player.SessionHostController
import nt.test.musicplayerx.player.SessionHostSession
import nt.test.musicplayerx.service.MediaPlayerService
import nt.test.musicplayerx.service.observer.AudioObserver
import nt.test.musicplayerx.service.observer.VideoObserver
import nt.test.musicplayerx.ui.launcher.LauncherActivity
import nt.test.musicplayerx.ui.player.video.videoPlayer.VideoPlayerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Media that arrives from outside the app: a file opened with the app and a file the media
 * scanner reports. The app starts as the host starts it, with two songs and a video on the
 * device and its service running.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostShadows.Scanner::class, SessionHost::class, SessionHostController::class, SessionHostSession::class])
class OpenWithAndNewMediaTest {
    /**
     * The application Robolectric made for the test: its files dir holds the media files and its
     * content resolver reaches the stub provider.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Created and bound in setUp; tests read service.player() to see which item is current and
     * whether it plays.
     */
    private lateinit var service: MediaPlayerService

    @Before
    fun setUp() {
        // Cleared first because it is set on the class, not an instance, so a value left by an
        // earlier test would reach this test's launch.
        LauncherActivity.pendingMedia = null
        Robolectric.buildContentProvider(MediaStoreProvider::class.java).create("media")
        // Rows 1 and 2 exist; the tests open id 2, and id 99 is deliberately absent.
        for (id in 1L..2L) insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id, "song$id.mp3")
        insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 50L, "clip.mp4")
        // Grants every permission the manifest requests, so the app's permission checks pass
        // without any prompt.
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions)
        // Every bindService to MediaPlayerService now gets this instance's browser binder, so the
        // screens and the assertions share one player.
        service = Robolectric.buildService(MediaPlayerService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MediaPlayerService::class.java),
            service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)))
    }

    @After
    fun stop() = stopKoin()

    /**
     * Writes a 10-byte file under filesDir/Music and inserts its row; the title is the name before
     * its first dot ("song2.mp3" gives "song2"), and the mime type is "video/mp4" only for names
     * ending in "mp4". Every row shares artist 20 and album 10.
     */
    private fun insert(table: Uri, id: Long, name: String) = app.contentResolver.insert(table, ContentValues().apply {
        // mkdirs makes the Music folder on the first call; writing the file matters because the
        // missing-file tests rely on a path that is never written.
        val path = File(app.filesDir, "Music/$name").apply { parentFile?.mkdirs(); writeBytes(ByteArray(10)) }.path
        put(MediaStore.MediaColumns._ID, id); put(MediaStore.MediaColumns.TITLE, name.substringBefore('.'))
        put(MediaStore.MediaColumns.DATA, path); put(MediaStore.MediaColumns.SIZE, 10L); put(MediaStore.MediaColumns.DURATION, 200_000L)
        put(MediaStore.MediaColumns.MIME_TYPE, if (name.endsWith("mp4")) "video/mp4" else "audio/mpeg")
        put(MediaStore.Audio.Media.ARTIST_ID, 20L); put(MediaStore.Audio.Media.ARTIST, "Artist")
        put(MediaStore.Audio.Media.ALBUM_ID, 10L); put(MediaStore.Audio.Media.ALBUM, "Album")
    })

    /**
     * Polls the condition, each round advancing the main looper by 100 ms of virtual time and
     * sleeping 20 ms of real time so background threads can progress; fails with "timed out" after
     * 15 real seconds.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    /** Opens the uri with the app; the screen the launcher hands on to. */
    private fun open(uri: Uri) = launch(Intent(Intent.ACTION_VIEW, uri))

    /** Starts the launcher with the intent; the screen it hands on to. */
    private fun launch(intent: Intent): Intent {
        // setClass routes even an ACTION_VIEW intent to LauncherActivity; setup runs create, start
        // and resume.
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, intent.setClass(app, LauncherActivity::class.java)).setup().get()
        var next: Intent? = null
        // nextStartedActivity removes the head of the started-activity queue, so the first one
        // seen is captured in next rather than read again.
        waitFor { shadowOf(launcher).nextStartedActivity?.also { next = it } != null }
        // Non-null here, because waitFor returns only once next has been set.
        return next!!
    }

    /** Builds and shows the screen the launcher handed on to. */
    @Suppress("UNCHECKED_CAST")
    private fun show(next: Intent) = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<android.app.Activity>, next).setup().get()

    @Test
    fun openedSongPlaysOnTheNowPlayingScreen() {
        // Songs were played before: the queue holds the library.
        val repo: MediaRepository = KoinJavaComponent.get(MediaRepository::class.java)
        // Runs the insert on its own thread, since the repository's database is not read on the
        // main thread here, and get() waits so the queue exists before the launch.
        Executors.newSingleThreadExecutor().submit { repo.insertQueue(listOf(1L, 2L).map { Queue(mediaId = it) }) }.get()
        val next = open(Uri.parse("content://media/external/audio/media/2"))
        assertEquals("nt.test.musicplayerx.ui.player.audio.audioPlayer.NowPlayingActivity", next.component?.className)
        show(next)
        // Media ids are compared as text: id 2 from the uri becomes "2" on the player's item.
        waitFor { service.player().currentMediaItem?.mediaId == "2" && service.player().playWhenReady }
    }

    @Test
    fun openedSongThatIsNotQueuedPlays() {
        // The saved queue holds another song only.
        val repo: MediaRepository = KoinJavaComponent.get(MediaRepository::class.java)
        // Only song 1 is queued, so playing song 2 needs the app to play an item outside the saved
        // queue.
        Executors.newSingleThreadExecutor().submit { repo.insertQueue(listOf(Queue(mediaId = 1L))) }.get()
        show(open(Uri.parse("content://media/external/audio/media/2")))
        waitFor { service.player().currentMediaItem?.mediaId == "2" && service.player().playWhenReady }
    }

    @Test
    fun openedVideoPlaysInTheVideoPlayer() {
        val next = open(Uri.parse("content://media/external/video/media/50"))
        assertEquals("nt.test.musicplayerx.ui.player.video.videoPlayer.VideoPlayerActivity", next.component?.className)
        // The video plays on the video screen's own player, not the service's, so that is the
        // player polled.
        val player = (show(next) as VideoPlayerActivity).viewModel.mediaPlayerControl
        waitFor { player.currentMediaItem?.mediaId == "50" && player.playWhenReady }
    }

    @Test
    fun videoOpenedWhileTheLauncherIsPausedPlaysAfterResume() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("content://media/external/video/media/50")).setClass(app, LauncherActivity::class.java)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, intent).setup()
        // Paused once the splash has asked the scanner, resumed once the scan has answered.
        waitFor { launcher.get().isHandlingViewIntent }
        // Paused only after the launcher reports it is handling the view intent, so the scan
        // answer arrives while it is paused.
        launcher.pause()
        // Waits until the launcher has held its forward for the resume instead of starting the
        // next screen while paused.
        waitFor { launcher.get().shouldProceedOnResume }
        // Resuming must release the held forward; the next wait fails if no screen is started.
        launcher.resume()
        var next: Intent? = null
        waitFor { shadowOf(launcher.get()).nextStartedActivity?.also { next = it } != null }
        val player = (show(next!!) as VideoPlayerActivity).viewModel.mediaPlayerControl
        waitFor { player.currentMediaItem?.mediaId == "50" && player.playWhenReady }
    }

    @Test
    fun songThenVideoOpenedWhileTheAppRunsPlayOnTheirScreens() {
        // The app was started from its icon and shows Home.
        show(launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!))
        // Opened while Home is shown, so the launcher must hand on to the player even with the app
        // already running.
        val song = show(open(Uri.parse("content://media/external/audio/media/2")))
        assertEquals("NowPlayingActivity", song.javaClass.simpleName)
        waitFor { service.player().currentMediaItem?.mediaId == "2" && service.player().playWhenReady }
        // A second open right after the song checks that the video still reaches its own screen
        // and player.
        val video = show(open(Uri.parse("content://media/external/video/media/50")))
        val player = (video as VideoPlayerActivity).viewModel.mediaPlayerControl
        waitFor { player.currentMediaItem?.mediaId == "50" && player.playWhenReady }
    }

    @Test
    fun missingFileShowsTheToastAndGoesHome() {
        // No row has id 99, so the launcher finds no media and falls back.
        val next = open(Uri.parse("content://media/external/audio/media/99"))
        assertEquals(app.getString(R.string.file_not_found), ShadowToast.getTextOfLatestToast())
        assertEquals("nt.test.musicplayerx.ui.home.HomeActivity", next.component?.className)
    }

    @Test
    fun goneFileShowsTheToast() {
        open(Uri.fromFile(File(app.filesDir, "Music/gone.mp3")))
        assertEquals(app.getString(R.string.file_not_found), ShadowToast.getTextOfLatestToast())
    }

    /** The scanner reports a new song on the device while the app is in the background; its notification. */
    private fun scanNewSong(): android.app.Notification {
        // Cleared so no in-app listener is registered, as for an app in the background.
        common.Callbacks.newMediaListener = null
        // Row 3 is the new song; the tap test expects media id "3".
        insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 3L, "new.mp3")
        val scanned = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(app.filesDir, "Music/new.mp3")))
        // Robolectric registers the manifest's receivers without their data scheme (file), so the
        // broadcast is handed to the two observers as the system would hand it.
        shadowOf(app).registeredReceivers.map { it.broadcastReceiver }
            .filter { it is AudioObserver || it is VideoObserver }.forEach { it.onReceive(app, scanned) }
        // The shadow of the notification manager lets the test read posted notifications by id.
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Polled rather than read once, so a notification posted after onReceive returns is still
        // seen.
        waitFor { notifications.getNotification(1234) != null }
        return notifications.getNotification(1234)
    }

    @Test
    fun scannedNewSongPostsTheNewMediaNotification() {
        val notification = scanNewSong()
        assertEquals("nt.music.player.NEW_MEDIA_FOUND", notification.channelId)
        // The notification's text is the file name, not the title from the row.
        assertEquals("new.mp3", shadowOf(notification).contentText)
    }

    @Test
    fun tappedNewSongNotificationPlaysTheSong() {
        // The app's library was loaded before the song arrived.
        val repo: MediaRepository = KoinJavaComponent.get(MediaRepository::class.java)
        val io = Executors.newSingleThreadExecutor()
        // Each poll submits a fresh query to the single-thread executor; two songs means the
        // library was loaded before song 3 was inserted.
        waitFor { io.submit<Int> { repo.getSongs().size }.get() == 2 }
        // The content intent's saved intent is what a tap would launch, so it goes through the
        // launcher as a tap would.
        show(launch(shadowOf(scanNewSong().contentIntent).savedIntent))
        waitFor { service.player().currentMediaItem?.mediaId == "3" && service.player().playWhenReady }
    }
}
