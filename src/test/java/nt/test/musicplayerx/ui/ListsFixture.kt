/*
 * Prepares one list-screen test. It registers MediaStoreProvider under the "media" authority,
 * inserts an audio row per song title and a video row per video title, each backed by a 10-byte
 * file under root, and grants every requested permission. It then creates MediaPlayerService,
 * routes binds to it, and waits until its scan has stored exactly the seeded counts. Finally it
 * connects the app's media browser and installs the service's session in HostShadows. Tests then
 * use repo and service, open screens with start, and drive them with the companion's waitFor,
 * click and io helpers, which all pump the main looper.
 */
package nt.test.musicplayerx.ui

import nt.test.musicplayerx.host.HostShadows
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.MediaStore
import android_stub.media.MediaStoreProvider
import androidx.media.MediaBrowserServiceCompat
import app.playback.queue.PlayerServiceConnection
import app.media.AppUtils
import app.repository.MediaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import nt.test.musicplayerx.service.MediaPlayerService
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The host's part for the list-screen tests: the app from the manifest (Koin started by it), song
 * and video files on the device and in the media store stand-in, permissions granted, and the
 * app's media browser service running and bound, with its library scan done.
 */
class ListsFixture(val app: Application, songs: List<String>, videos: List<String> = emptyList(), val root: File = app.filesDir) {
    /**
     * These are the volume uris the rows are inserted into; tests also query audioUri directly to
     * count what is left in the provider.
     */
    val audioUri = MediaStore.Audio.Media.getContentUri("external_primary")
    val videoUri = MediaStore.Video.Media.getContentUri("external_primary")
    val repo: MediaRepository
    val service: MediaPlayerService

    init {
        // The provider has to exist before the inserts below, which resolve against the "media"
        // authority.
        Robolectric.buildContentProvider(MediaStoreProvider::class.java).create("media")
        // A new process starts with the click guard's time at 0; Robolectric keeps statics between tests.
        AppUtils.lastClickTime = 0
        // Song ids are i + 1, so titles ["One", "Two", "Three"] become ids 1, 2 and 3. Tests rely
        // on this when they pass 1L or compare id lists.
        songs.forEachIndexed { i, title ->
            app.contentResolver.insert(audioUri, ContentValues().apply {
                put(MediaStore.Audio.Media._ID, i + 1L); put(MediaStore.Audio.Media.TITLE, title)
                // Every song shares album 10, artist 20, genre 40 and bucket 30, so screens that
                // group them show a single group.
                put(MediaStore.Audio.Media.ALBUM_ID, 10L); put(MediaStore.Audio.Media.ALBUM, "First Album")
                put(MediaStore.Audio.Media.ARTIST_ID, 20L); put(MediaStore.Audio.Media.ARTIST, "The Band")
                // The DATA path points to a file that file() has just created, for example
                // <filesDir>/Music/One.mp3.
                put(MediaStore.Audio.Media.DATA, file("Music/$title.mp3")); put(MediaStore.Audio.Media.DURATION, 200_000L)
                put(MediaStore.Audio.Media.YEAR, 2020); put(MediaStore.Audio.Media.SIZE, 10L)
                put(MediaStore.Audio.Media.GENRE_ID, 40L); put(MediaStore.Audio.Media.GENRE, "Rock")
                put(MediaStore.Audio.Media.BUCKET_ID, 30L); put(MediaStore.Audio.Media.BUCKET_DISPLAY_NAME, "Music")
                put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg")
            })
        }
        videos.forEachIndexed { i, title ->
            app.contentResolver.insert(videoUri, ContentValues().apply {
                // Video ids start at 100, so they never collide with song ids. All videos land in
                // bucket 50 "Movies" with a 5000 ms duration.
                put(MediaStore.Video.Media._ID, 100L + i); put(MediaStore.Video.Media.TITLE, title)
                put(MediaStore.Video.Media.DATA, file("Movies/$title.mp4")); put(MediaStore.Video.Media.SIZE, 10L)
                put(MediaStore.Video.Media.DATE_MODIFIED, 1L); put(MediaStore.Video.Media.DURATION, 5000L)
                put(MediaStore.Video.Media.RESOLUTION, "640x480"); put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                put(MediaStore.Video.Media.BUCKET_ID, 50L); put(MediaStore.Video.Media.BUCKET_DISPLAY_NAME, "Movies")
            })
        }
        // Every permission the manifest requests is granted, so no screen stops at a permission
        // request.
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions)
        // The repository comes from the Koin graph started by the application, so the application
        // must already exist here.
        repo = GlobalContext.get().get()
        // create() runs the service's onCreate, which is assumed to start the library scan that
        // waitFor polls below.
        service = Robolectric.buildService(MediaPlayerService::class.java).create().get()
        // Any bindService to this component receives the binder of this exact service instance, so
        // the app's connection reaches the same object the tests inspect.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MediaPlayerService::class.java), service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)))
        // The wait ends only when scanning has stopped and the database holds exactly as many
        // songs and videos as were seeded. The counts are read through io off the main thread.
        waitFor { !MediaPlayerService.isScanning && io { repo.getSongs().size == songs.size && repo.getVideos().size == videos.size } }
        // The home screen connects the app's browser before any list screen opens (HomeActivity.onCreate).
        val connection = GlobalContext.get().get<PlayerServiceConnection>()
        // connect() is asynchronous, so the connected state is polled.
        connection.mediaBrowser.connect()
        waitFor { connection.mediaBrowser.isConnected }
        // Tests that need the session can replace it after construction.
        HostShadows.session = HostShadows.sessionOf(service)
    }

    /**
     * Each file holds 10 bytes, matching the SIZE of 10 given to every row. Missing parent folders
     * are created first, and an existing file is overwritten.
     */
    fun file(name: String): String = File(root, name).apply { parentFile?.mkdirs(); writeBytes(ByteArray(10)) }.path

    /**
     * setup() takes the activity through create, start and resume. The main looper is then idled
     * so work the screen posts during startup runs before the caller looks at it.
     */
    fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

    companion object {
        /** Room refuses the main thread; the tests read the database as the app does, off it. */
        fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

        /** A tap, after the 700 ms the app's click guard (AppUtils.allowClickSlow) wants between taps. */
        fun click(view: android.view.View) {
            // Moving the looper clock 800 ms guarantees more than 700 ms since the previous tap,
            // even for back-to-back calls.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(800))
            // check fails the test when the view has no click listener.
            check(view.performClick())
            // Idling after the tap runs whatever the click posted.
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** Taps the view showing [text] in the latest dialog (the app's confirm and input dialogs). */
        fun clickInDialog(text: String) {
            // Only the most recently shown dialog is searched.
            val root = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView
            // The first view whose text equals [text] exactly is tapped; first() throws when
            // nothing matches.
            click(nt.test.musicplayerx.StartExample.views(root).first { (it as? android.widget.TextView)?.text?.toString() == text })
        }

        /**
         * Own items for StartExample.startApp: four songs over two albums, artists, genres and folders
         * ("Tunes": Copper Sky, River Road of "Dust Roads"; "Downloads": Amber Lights, Blue River of
         * "Night Drive"), and a video in each of two folders; files under [root].
         */
        fun library(app: Application, root: File = android.os.Environment.getExternalStorageDirectory()) {
            // Integer division i / 2 puts songs 0 and 1 in group 0 and songs 2 and 3 in group 1.
            val songs = listOf("Copper Sky", "River Road", "Amber Lights", "Blue River")
            songs.forEachIndexed { i, title -> song(app, title, i / 2, root) }
            // Videos get no explicit id. They use bucket ids 600 and 601, so each video is alone
            // in its folder.
            listOf("Harbor Walk" to "Clips", "Snow Day" to "Trips").forEachIndexed { i, (title, folder) ->
                app.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                    put(MediaStore.Video.Media.TITLE, title); put(MediaStore.Video.Media.DATA, file(root, "$folder/$title.mp4"))
                    put(MediaStore.Video.Media.SIZE, 10L); put(MediaStore.Video.Media.DATE_MODIFIED, 1L); put(MediaStore.Video.Media.DURATION, 5000L)
                    put(MediaStore.Video.Media.RESOLUTION, "640x480"); put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                    put(MediaStore.Video.Media.BUCKET_ID, 600L + i); put(MediaStore.Video.Media.BUCKET_DISPLAY_NAME, folder)
                })
            }
        }

        /** A song of [library]'s album, artist, genre and folder [group] (0 or 1). */
        fun song(app: Application, title: String, group: Int, root: File = android.os.Environment.getExternalStorageDirectory()) {
            // Only a group of 0 or 1 is valid; any other value throws IndexOutOfBoundsException
            // here.
            val folder = listOf("Tunes", "Downloads")[group]
            app.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(MediaStore.Audio.Media.TITLE, title); put(MediaStore.Audio.Media.DATA, file(root, "$folder/$title.mp3"))
                // Album, artist, genre and bucket ids are the group number added to 200, 300, 400
                // and 500, so group 1 gives 201, 301, 401 and 501.
                put(MediaStore.Audio.Media.ALBUM_ID, 200L + group); put(MediaStore.Audio.Media.ALBUM, listOf("Dust Roads", "Night Drive")[group])
                put(MediaStore.Audio.Media.ARTIST_ID, 300L + group); put(MediaStore.Audio.Media.ARTIST, listOf("Lane Hart", "Vela")[group])
                put(MediaStore.Audio.Media.GENRE_ID, 400L + group); put(MediaStore.Audio.Media.GENRE, listOf("Folk", "Synth")[group])
                put(MediaStore.Audio.Media.BUCKET_ID, 500L + group); put(MediaStore.Audio.Media.BUCKET_DISPLAY_NAME, folder)
                put(MediaStore.Audio.Media.DURATION, 200_000L); put(MediaStore.Audio.Media.SIZE, 10L); put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg")
            })
        }

        /**
         * This is the same file writer as the instance method, but it takes the root explicitly
         * because the companion has no fixture instance.
         */
        private fun file(root: File, name: String): String = File(root, name).apply { parentFile?.mkdirs(); writeBytes(ByteArray(10)) }.path

        /** A pull on [layout], as the layout reports one: its spinner on, then its listener. */
        fun pull(layout: androidx.swiperefreshlayout.widget.SwipeRefreshLayout) {
            // The spinner is switched on before the listener runs, as in a real pull.
            layout.isRefreshing = true
            // The listener sits in the private field mListener. The cast fails when no listener
            // was set.
            val listener = layout.javaClass.getDeclaredField("mListener").apply { isAccessible = true }.get(layout)
            (listener as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        }

        /**
         * The condition is checked before any idling, so a condition that is already true returns
         * at once. Otherwise the wait idles the main looper and sleeps 20 ms per round, letting
         * background threads progress. It fails with "timed out" after 20 seconds.
         */
        fun waitFor(condition: () -> Boolean) {
            val end = System.currentTimeMillis() + 20_000
            while (!condition()) {
                check(System.currentTimeMillis() < end) { "timed out" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
    }
}
