package nt.test.musicplayerx.player

import android.app.Application
import android.content.ComponentName
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.MediaStore
import android_stub.media.MediaStoreProvider
import app.media.AppUtils
import androidx.media.MediaBrowserServiceCompat
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit
import nt.test.musicplayerx.StartExample
import nt.test.musicplayerx.service.MediaPlayerService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * What the device and the host give the player screens: songs (playable two-minute silent WAV
 * files) and a video in the media store stand-in, the app's permissions, and the media browser
 * service running and bound as the host runs it (as in StartExample).
 */
object PlayerStand {
    /**
     * Song ids run from 1 to songs, so the default gives songs 1, 2 and 3.
     */
    fun start(app: Application, songs: Int = 3): MediaPlayerService {
        // The tap guard's time is kept across tests in one class, while each test's clock starts again.
        AppUtils.lastClickTime = 0L
        // Created under the "media" authority, so the MediaStore uris used below resolve to this
        // provider.
        Robolectric.buildContentProvider(MediaStoreProvider::class.java).create("media")
        for (id in 1L..songs) app.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Audio.Media._ID, id); put(MediaStore.Audio.Media.TITLE, "Song $id")
            put(MediaStore.Audio.Media.ARTIST, "Artist"); put(MediaStore.Audio.Media.ARTIST_ID, 20L)
            put(MediaStore.Audio.Media.ALBUM, "Album"); put(MediaStore.Audio.Media.ALBUM_ID, 10L)
            // Points at a real playable file, which is created once per name.
            put(MediaStore.Audio.Media.DATA, wav(File(app.filesDir, "Music/song$id.wav")).path)
            // The size is the WAV file's length: 44 header bytes plus 960_000 samples. The 120_000
            // ms duration matches 8000 one-byte samples a second for 120 s.
            put(MediaStore.Audio.Media.DURATION, 120_000L); put(MediaStore.Audio.Media.SIZE, 960_044L)
            put(MediaStore.Audio.Media.IS_MUSIC, 1); put(MediaStore.Audio.Media.MIME_TYPE, "audio/x-wav")
        })
        // Grants every permission the manifest requests, so none is missing when the screens
        // check.
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions)
        return service(app)
    }

    /** The media browser service, created, and bound for whoever binds to it. */
    fun service(app: Application): MediaPlayerService {
        // create runs onCreate, so the service is set up before its binder is handed out.
        val service = Robolectric.buildService(MediaPlayerService::class.java).create().get()
        // Any bindService to this component receives the binder a media browser binds for, so the
        // app's own connection reaches this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MediaPlayerService::class.java),
            service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)))
        return service
    }

    /** The app started as the host starts it (as StartExample): launcher, then the home screen. */
    fun home(app: Application): nt.test.musicplayerx.ui.home.HomeActivity {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // StartExample.activityClass maps the launch intent to the activity class it names, which
        // is then created, started and resumed.
        val launcher = Robolectric.buildActivity(StartExample.activityClass(launch), launch).setup().get()
        var next: Intent? = null
        // Uses a longer limit than the default while polling for the screen the launcher starts
        // next.
        waitFor(30) { next = shadowOf(launcher).nextStartedActivity; next != null }
        val home = Robolectric.buildActivity(nt.test.musicplayerx.ui.home.HomeActivity::class.java, next).setup().get()
        // Playback calls from home need its connection's media controller, so home is returned
        // only once that exists.
        waitFor { home.viewModel.serviceConnection.mediaController != null }
        return home
    }

    /** Once home lists the [songs] songs, plays them all from the first, as its play all does. */
    fun playAll(home: nt.test.musicplayerx.ui.home.HomeActivity, songs: Int = 3) {
        // Waits for the repository to list all the inserted songs before playing them.
        waitFor { off { home.viewModel.repo.getSongs().size } == songs }
        home.viewModel.playAll(off { ArrayList(home.viewModel.repo.getSongs().sortedBy { it.mediaId }) }, false)
    }

    /** The next screen an activity started, built and shown. */
    fun <T : android.app.Activity> next(from: android.app.Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        // Fails with the started intent in the message when another screen was started; if nothing
        // was started, reading its component throws.
        check(intent.component?.className == type.name) { "started " + intent }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Adds a video (silent WAV content) to the media store stand-in; returns its id. */
    fun addVideo(app: Application, id: Long, title: String): Long {
        // Same shape as a song: WAV content under a video mime type, with the same size and
        // duration figures.
        app.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Video.Media._ID, id); put(MediaStore.Video.Media.TITLE, title)
            put(MediaStore.Video.Media.DISPLAY_NAME, "$title.wav"); put(MediaStore.Video.Media.DURATION, 120_000L)
            put(MediaStore.Video.Media.DATA, wav(File(app.filesDir, "Movies/$title.wav")).path)
            put(MediaStore.Video.Media.SIZE, 960_044L); put(MediaStore.Video.Media.BUCKET_DISPLAY_NAME, "Movies")
            put(MediaStore.Video.Media.BUCKET_ID, 50L); put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
        })
        return id
    }

    /** Lets the main looper run (clock moving on) until the condition holds. */
    fun waitFor(seconds: Int = 20, condition: () -> Boolean) {
        // The limit is in wall-clock time, while each step moves the looper's clock by 50 ms. The
        // real 10 ms sleep gives background threads, such as the database and the player, time to
        // run.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!condition()) {
            // Checked only while the condition is false, so a condition that already holds returns
            // at once.
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    /** Runs a database read off the main thread, as the app does. */
    fun <T> off(read: () -> T): T {
        var result: Result<T>? = null
        // runCatching carries a failure back from the thread, and join blocks until the assignment
        // is done, so the !! below cannot meet null.
        kotlin.concurrent.thread { result = runCatching(read) }.join()
        return result!!.getOrThrow()
    }

    /**
     * Two minutes of 8 kHz mono mu-law silence: the player reads it, and as no decoder serves
     * mu-law here, it plays it on its own clock, which moves with the main looper's.
     */
    fun wav(file: File): File {
        // An existing file is reused, so later starts keep the same bytes and modification time,
        // which the details test reads.
        if (file.exists()) return file
        // At one byte per sample, 8000 samples a second for 120 s come to 960_000 data bytes.
        val data = 8000 * 120
        // Writes the 44-byte RIFF header, little-endian. The RIFF size is 36 + data, the file
        // length less the 8 bytes of the RIFF id and size field, followed by a 16-byte fmt chunk
        // and the data chunk's length.
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()); putInt(36 + data); put("WAVEfmt ".toByteArray()); putInt(16)
            putShort(7); putShort(1); putInt(8000); putInt(8000); putShort(1); putShort(8)
            put("data".toByteArray()); putInt(data)
        }
        file.parentFile?.mkdirs()
        file.writeBytes(header.array() + ByteArray(data) { 0xFF.toByte() })
        return file
    }
}
