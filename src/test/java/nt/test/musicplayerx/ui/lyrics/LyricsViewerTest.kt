/*
 * Runs LyricsViewer against a real MediaPlayerService and songs scanned from the in-memory media
 * provider. library seeds the provider, binds the service and waits until the repository lists
 * every song. play makes a song current, viewer opens the screen on a song id, and cacheOf names
 * the song's lyrics file. The first test steps through seeking on a timed line, loading a picked
 * file, editing and resetting. The second checks that the empty state appears once the player
 * moves to a song that has no lyrics. Every check of an asynchronous result goes through waitFor.
 */
package nt.test.musicplayerx.ui.lyrics

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.repository.MediaRepository
import app.media.AppUtils
import app.base.updateNowPlaying
import lyrics.ImportLyricsDialog
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.StartExample
import nt.test.musicplayerx.service.MediaPlayerService
import android_stub.media.MediaStoreProvider
import android.content.ComponentName
import android.content.ContentValues
import android.provider.MediaStore.Audio.Media
import androidx.media.MediaBrowserServiceCompat
import java.util.concurrent.Executors
import nt.test.musicplayerx.ui.lyrics.viewer.LyricsViewer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowTransportControls
import java.io.File
import java.time.Duration

/** Cached lyrics shown, a timed line tap seeks, a local file loads, edit saves, reset removes; no lyrics, the empty state. */
@RunWith(RobolectricTestRunner::class)
class LyricsViewerTest {
    @After
    fun stop() = stopKoin()

    /**
     * Polls up to 300 rounds, each a 20 ms sleep plus 50 ms of looper time, about 6 s of real
     * time. The final assertTrue turns a timeout into a failure instead of returning silently.
     */
    private fun waitFor(check: () -> Boolean) {
        for (i in 0 until 300) {
            if (check()) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        org.junit.Assert.assertTrue(check())
    }

    /**
     * The 800 ms idle before the click moves past the click guard's window. The idle() afterwards
     * runs whatever the click posted.
     */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set by library, so library must run before play, which uses it.
     */
    private lateinit var repo: MediaRepository

    /** Songs scanned from the device and the media service bound for the screen's player connection; the songs. */
    private fun library(vararg titles: String): List<nt.test.musicplayerx.data.Media> {
        AppUtils.lastClickTime = 0
        // Grants every permission the manifest requests, so the app's scan may read the media
        // provider.
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions)
        // Registers the in-memory provider under the authority media, so the inserts below and the
        // app's queries reach the same rows.
        Robolectric.buildContentProvider(MediaStoreProvider::class.java).create("media")
        // Each title gets _ID i + 1 in the given order, so One is id 1 and Two is id 2. All rows
        // share the album, artist, genre and folder values and point to a real 10-byte file under
        // filesDir/Music.
        titles.forEachIndexed { i, title -> app.contentResolver.insert(Media.getContentUri("external_primary"), ContentValues().apply {
            put(Media._ID, i + 1L); put(Media.TITLE, title); put(Media.ALBUM_ID, 10L); put(Media.ALBUM, "Album")
            put(Media.ARTIST_ID, 20L); put(Media.ARTIST, "Artist"); put(Media.DURATION, 200_000L)
            put(Media.DATA, File(app.filesDir, "Music/$title.mp3").apply { parentFile?.mkdirs(); writeBytes(ByteArray(10)) }.path)
            put(Media.YEAR, 2001); put(Media.SIZE, 10L); put(Media.GENRE_ID, 40L); put(Media.GENRE, "Genre")
            put(Media.BUCKET_ID, 30L); put(Media.BUCKET_DISPLAY_NAME, "Music")
        }) }
        // This created service's binder is registered for MediaPlayerService, so the screen's
        // bindService reaches this instance.
        val service = Robolectric.buildService(MediaPlayerService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MediaPlayerService::class.java),
            service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)))
        repo = KoinJavaComponent.get<MediaRepository>(MediaRepository::class.java)
        // Room refuses the main thread.
        val songs = { Executors.newSingleThreadExecutor().submit<List<nt.test.musicplayerx.data.Media>> { repo.getSongs() }.get() }
        waitFor { !MediaPlayerService.isScanning && songs().size == titles.size }
        // Sorting by mediaId makes the returned order follow the insertion order. This is why
        // library("One", "Two") destructures into One and then Two.
        return songs().sortedBy { it.mediaId }
    }

    /** The song becomes the player's current item. */
    private fun play(song: nt.test.musicplayerx.data.Media) {
        // The now-playing update runs on a worker thread for the same reason as the query above.
        // idle() then delivers the change to the main thread.
        Executors.newSingleThreadExecutor().submit<Unit> { repo.updateNowPlaying(song.mediaId) }.get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The screen opened from Now Playing on the playing song. */
    private fun viewer(song: nt.test.musicplayerx.data.Media) =
        Robolectric.buildActivity(LyricsViewer::class.java, Intent(app, LyricsViewer::class.java).putExtra("lyricsViewSongId", song.mediaId)).setup().get()

    /**
     * mkdirs creates the cache folder, so a test can write lyrics before the screen ever opens.
     */
    private fun cacheOf(song: nt.test.musicplayerx.data.Media) = File(File(app.filesDir, "Lyrics_Cache").apply { mkdirs() }, "${song.mediaId}_lyrics.txt")

    @Test
    fun cachedLyricsShowSeekLoadEditAndReset() {
        val song = library("One").single()
        play(song)
        val cache = cacheOf(song)
        // Two LRC-style timed lines, at 1 s and 5 s.
        cache.writeText("[00:01.00]first line\n[00:05.00]second line\n")

        val viewer = viewer(song)
        val b = viewer.binding
        // The seek below needs both conditions: the timed view must be visible and the player
        // connection must have a controller.
        waitFor { b.lvSong.visibility == View.VISIBLE && viewer.viewModel.serviceConnection.mediaController != null }

        // A tap on the first timed line seeks the player to 1 s.
        val now = SystemClock.uptimeMillis()
        // A down and an up event with the same timestamp, at x 10 and half the view's height, act
        // as a tap. The expected seek of 1000 ms means the line there is the one timed [00:01.00].
        b.lvSong.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, b.lvSong.height / 2f, 0))
        b.lvSong.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10f, b.lvSong.height / 2f, 0))
        // The compat controller's platform MediaController supplies the transport controls, and
        // their shadow holds the last seek position.
        val controls = (viewer.viewModel.serviceConnection.mediaController!!.mediaController as android.media.session.MediaController).transportControls
        assertEquals(1000L, Shadow.extract<ShadowTransportControls>(controls).seekToPositionMs)

        // A local .txt file picked from the document picker replaces the cache.
        // The picker's document provider, as the host serves it.
        val picked = Uri.parse("content://com.android.externalstorage.documents/document/primary%3AMusic%2Fwords.txt")
        // The content resolver returns this text when the screen opens the picked uri.
        shadowOf(app.contentResolver).registerInputStream(picked, "plain words".byteInputStream())
        tap(b.tvSearchLocal)
        // A tap on tvSearchLocal must start an activity for result. That same request is then
        // answered with RESULT_OK and the picked uri as data, as a document picker would answer
        // it.
        val request = shadowOf(viewer).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.action)
        shadowOf(viewer).receiveResult(request, Activity.RESULT_OK, Intent().setData(picked))
        // Untimed text goes to tvLyrics, so the timed view lvSong is hidden once the file is
        // loaded.
        waitFor { cache.exists() && cache.readText() == "plain words" && b.tvLyrics.text.trim() == "plain words" }
        assertEquals(View.GONE, b.lvSong.visibility)

        // Edit saves the new text.
        tap(b.ivEditLyrics)
        val edit = viewer.supportFragmentManager.fragments.filterIsInstance<ImportLyricsDialog>().single()
        // The dialog's title names what it does; its action button says Done.
        assertEquals(listOf(R.string.edit_lyrics, R.string.done).map(viewer::getString), listOf(R.id.tv_title, R.id.tv_action).map { edit.requireView().findViewById<TextView>(it).text.toString() })
        edit.binding.etLyrics.setText("edited words")
        tap(edit.binding.tvAction)
        waitFor { cache.exists() && cache.readText() == "edited words" && b.tvLyrics.text.trim() == "edited words" }

        // Reset, confirmed, removes the cached lyrics.
        tap(b.ivResetLyrics)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The confirm button is found by its Reset text among the dialog's views.
        val yes = StartExample.views(dialog.window!!.decorView).filterIsInstance<TextView>()
            .first { it.text.toString() == viewer.getString(musicplayer.mp3player.musicapps.music.audioplayer.R.string.reset) }
        tap(yes)
        assertFalse(cache.exists())
        // The screen shows its empty state.
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE, View.VISIBLE), listOf(b.lvSong, b.svLyrics, b.emptyView, b.lyricsHint).map { it.visibility })
    }

    @Test
    fun songWithoutLyricsShowsTheEmptyState() {
        val (first, second) = library("One", "Two")
        play(first)
        // Plain text with no timestamps, so it is shown in tvLyrics rather than lvSong.
        cacheOf(first).writeText("plain words")
        val b = viewer(first).binding
        // Waits until the first song's lyrics are shown, so the empty state checked later can only
        // come from the song change.
        waitFor { b.tvLyrics.text.trim() == "plain words" && b.emptyView.visibility == View.GONE }
        // The player moves on to a song that has no lyrics.
        play(second)
        waitFor { listOf(b.lvSong, b.svLyrics, b.emptyView, b.lyricsHint).map { it.visibility } == listOf(View.GONE, View.GONE, View.VISIBLE, View.VISIBLE) }
        // There is nothing to edit: no pencil, the empty state offers importing instead.
        assertEquals(View.GONE, b.ivEditLyrics.visibility)
    }
}
