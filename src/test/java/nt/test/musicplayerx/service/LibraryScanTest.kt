/*
 * Checks the library scan that the playback service starts when it is created. Two songs and one
 * video are inserted through the content resolver into the registered media provider, the service
 * is built, and the test polls until the scan flag clears and the song and video tables are
 * filled. It then checks the derived playlist, album, artist, genre and folder tables against the
 * inserted values. Next it deletes one song and the video from the provider, ages the kept file
 * and runs QueueLoader directly to rescan. The in-memory database and its repository are shared by
 * the test, Koin and the service, so the counts the test reads are the ones the scan wrote.
 */
package nt.test.musicplayerx.service

import android.Manifest
import android.app.Application
import android.content.ContentValues
import android.os.Looper
import android.provider.MediaStore
import android_stub.media.MediaStoreProvider
import androidx.room.Room
import app.media.PreferenceStore
import app.repository.MediaRepository
import kotlinx.coroutines.runBlocking
import loaders.QueueLoader
import nt.test.musicplayerx.database.PlayerDatabase
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The library scan as the service runs it on create (QueueLoader -> MediaLibrarySync), on items
 * inserted into the media provider stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibraryScanTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A fresh in-memory database for each test instance; main-thread queries are allowed because
     * the test reads it directly through count() and the repository.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, PlayerDatabase::class.java).allowMainThreadQueries().build()
    /**
     * This same repository instance is later registered in Koin, so the service and the assertions
     * go through one DAO.
     */
    private val repo = MediaRepository(db.playerDao(), PreferenceStore(app))

    /**
     * Koin is started inside each test, so it must be stopped here or the next test's startKoin
     * would find a context already running; the database is closed after it.
     */
    @After
    fun tearDown() {
        stopKoin()
        db.close()
    }

    /**
     * Creates a real 10-byte file under the app's files directory, making parent folders such as
     * Music/ first, and returns its path, so every DATA column points at an existing file whose
     * modification time the test can later change.
     */
    private fun file(name: String) = File(app.filesDir, name).apply { parentFile?.mkdirs(); writeBytes(ByteArray(10)) }.path

    /**
     * Builds one audio row. Album id 10+id gives each song its own album (11 and 12), artist id 20
     * is shared, the genre follows genreId, and bucket 30 puts both songs in one folder, which is
     * what the 2 albums, 1 artist, 2 genres and 1 folder expected below rest on.
     */
    private fun song(id: Long, title: String, genreId: Long) = ContentValues().apply {
        put(MediaStore.Audio.Media._ID, id); put(MediaStore.Audio.Media.TITLE, title)
        put(MediaStore.Audio.Media.ALBUM_ID, 10L + id); put(MediaStore.Audio.Media.ALBUM, "Album $id")
        put(MediaStore.Audio.Media.ARTIST_ID, 20L); put(MediaStore.Audio.Media.ARTIST, "Artist")
        put(MediaStore.Audio.Media.DATA, file("Music/$title.mp3")); put(MediaStore.Audio.Media.DURATION, 200_000L)
        put(MediaStore.Audio.Media.YEAR, 2001); put(MediaStore.Audio.Media.SIZE, 10L)
        put(MediaStore.Audio.Media.GENRE_ID, genreId); put(MediaStore.Audio.Media.GENRE, "Genre $genreId")
        put(MediaStore.Audio.Media.BUCKET_ID, 30L); put(MediaStore.Audio.Media.BUCKET_DISPLAY_NAME, "Music")
    }

    /**
     * Counts a table's rows with raw SQL through Room's open helper; the table name is spliced
     * into the query, so only known table names may be passed, and moveToFirst must run before
     * column 0 is read.
     */
    private fun count(table: String): Int =
        db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM $table").use { it.moveToFirst(); it.getInt(0) }

    /**
     * Polls the condition every 20 ms for up to 15 s, running queued main-looper tasks each round
     * so work the service posts to the main thread can finish; once the deadline passes with the
     * condition still false, check throws IllegalStateException("timed out").
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun scanFillsTablesAndRemovesVanishedItems() {
        // The permissions are granted before the service is created, because the scan begins in
        // its onCreate.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO)
        // Registers the media provider under the "media" authority so MediaStore content uris
        // resolve to it through app.contentResolver.
        Robolectric.buildContentProvider(MediaStoreProvider::class.java).create("media")
        val audio = MediaStore.Audio.Media.getContentUri("external_primary")
        val video = MediaStore.Video.Media.getContentUri("external_primary")
        // Songs 1 and 2 get different genres (40 and 41), so two genre rows are expected.
        app.contentResolver.insert(audio, song(1, "One", 40))
        app.contentResolver.insert(audio, song(2, "Two", 41))
        app.contentResolver.insert(video, ContentValues().apply {
            put(MediaStore.Video.Media._ID, 5L); put(MediaStore.Video.Media.TITLE, "Clip")
            put(MediaStore.Video.Media.DATA, file("Movies/clip.mp4")); put(MediaStore.Video.Media.SIZE, 10L)
            put(MediaStore.Video.Media.DATE_MODIFIED, 1L); put(MediaStore.Video.Media.DURATION, 5000L)
            put(MediaStore.Video.Media.RESOLUTION, "640x480"); put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
        })
        // Koin must be running before the service is built, because the service resolves the
        // repository from it.
        startKoin { modules(module { single { repo } }) }

        val service = Robolectric.buildService(MediaPlayerService::class.java).create().get()
        // The table counts are part of the condition so the loop cannot stop on a scan flag that
        // still reads false before any rows are written.
        waitFor { !MediaPlayerService.isScanning && count("song") == 2 && count("video") == 1 }

        assertEquals(4, count("playlist"))
        // Both files are new, so both songs are in Recently Added (playlist 2).
        assertEquals(2, repo.countPlaylistSongs(2L))
        assertEquals(2, count("album"))
        assertEquals(1, count("artist"))
        assertEquals(2, count("genre"))
        assertEquals(1, count("folder"))

        // Removes song 2 by id, and then every video row through a null selection.
        app.contentResolver.delete(audio, "${MediaStore.Audio.Media._ID} = ?", arrayOf("2"))
        app.contentResolver.delete(video, null, null)
        // Sets One.mp3's modification time to 1000 ms after the epoch, so it no longer counts as a
        // new file.
        File(app.filesDir, "Music/One.mp3").setLastModified(1000L)
        // runBlocking waits for the suspend load to finish, so the assertions after it need no
        // polling.
        runBlocking { QueueLoader(service, true, true, null).load() }
        // Only song 1 is left: the rescan drops rows whose provider item is gone.
        assertEquals(listOf(1L), repo.getSongs().map { it.mediaId })
        assertEquals(0, count("video"))
        // Recently Added is rebuilt: the old file drops out of it.
        assertEquals(0, repo.countPlaylistSongs(2L))
    }
}
