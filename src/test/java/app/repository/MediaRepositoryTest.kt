/*
 * Exercises MediaRepository on a file-backed Room database opened with the app's five migrations.
 * The tests cover the upgrade of a hand-built version 1 file, playlists and favourites, the saved
 * queue, song sorting with hidden folders, and recent videos. Each test opens its own repository,
 * seeds rows straight through the DAO, and makes every call inside io so it runs on an IO thread.
 */
package app.repository

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import app.media.PreferenceStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import model.QueueItem
import model.VideoItem
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.data.db.Playlist
import nt.test.musicplayerx.data.db.Queue
import nt.test.musicplayerx.database.PlayerDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The app database through MediaRepository, built as the app module builds it; calls run off the
 * main thread as the app's coroutines run them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaRepositoryTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Nullable so that tearDown closes only a database that a test opened.
     */
    private var db: PlayerDatabase? = null

    private fun openRepo(): MediaRepository {
        // With these five migrations, a version 1 file reaches version 6, as the first test
        // checks.
        val database = Room.databaseBuilder(app, PlayerDatabase::class.java, "MusicPlayerXDatabase")
            .addMigrations(
                PreferenceKeys.migration1, PreferenceKeys.migration2, PreferenceKeys.migration3,
                PreferenceKeys.migration4, PreferenceKeys.migration5
            ).build()
        db = database
        return MediaRepository(database.playerDao(), PreferenceStore(app))
    }

    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * The path and folder name come from the folder id: song 2 in folder 30 gets /music/f30/2.mp3
     * and folder f30.
     */
    private fun song(id: Long, title: String, folderId: Long, modified: Long) = Media(
        id, title, albumId = 10, album = "Album", artistId = 20, artist = "Artist",
        path = "/music/f$folderId/$id.mp3", folderId = folderId, folder = "f$folderId",
        duration = 5000, year = 2000, dateModified = modified, size = 100, genreId = 40, genre = "Rock"
    )

    /** Writes songs 1..3 (folders 30, 30, 31) the way the library sync writes them. */
    private fun MediaRepository.seed() {
        // Titles mix case (alpha is lowercase) and the dates 100, 300 and 200 differ from id
        // order, so each sort below gives a different order.
        val songs = listOf(song(1, "Beta", 30, 100), song(2, "alpha", 30, 300), song(3, "Gamma", 31, 200))
        dao.insertSongs(songs.map { it.toSongItem() })
        dao.insertAlbums(songs.map { it.toAlbum() })
        dao.insertArtist(songs.map { it.toArtist() })
        dao.insertGenres(songs.map { it.toGenre() })
        dao.insertFolders(songs.map { it.toFolder() })
    }

    private fun ids(list: List<Media>) = list.map { it.mediaId }

    @After
    fun tearDown() {
        db?.close()
    }

    @Test
    fun opensAtVersion6AndMigratesAVersion1File() {
        val file = app.getDatabasePath("MusicPlayerXDatabase")
        file.parentFile!!.mkdirs()
        // Builds the version 1 schema by hand, with one playlist row, to show that the row
        // survives the upgrade.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { v1 ->
            v1.execSQL("CREATE TABLE `song` (`mediaId` INTEGER NOT NULL, `title` TEXT NOT NULL, `albumId` INTEGER NOT NULL, `artistId` INTEGER NOT NULL, `folder` TEXT NOT NULL, `path` TEXT NOT NULL, `contentUri` TEXT, `duration` INTEGER NOT NULL, `year` INTEGER NOT NULL, `dateModified` INTEGER NOT NULL, `size` INTEGER NOT NULL, `thumbnailPath` TEXT, `playCount` INTEGER NOT NULL, PRIMARY KEY(`mediaId`))")
            v1.execSQL("CREATE TABLE `artist` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `path` TEXT NOT NULL, PRIMARY KEY(`id`))")
            v1.execSQL("CREATE TABLE `album` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `path` TEXT NOT NULL, PRIMARY KEY(`id`))")
            v1.execSQL("CREATE TABLE `playlist` (`playlistId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `timeCreated` INTEGER NOT NULL)")
            v1.execSQL("CREATE TABLE `playlist_and_songs` (`playlistId` INTEGER NOT NULL, `mediaId` INTEGER NOT NULL, `timeAdded` INTEGER NOT NULL, PRIMARY KEY(`playlistId`, `mediaId`))")
            v1.execSQL("CREATE TABLE `queue` (`queueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mediaId` INTEGER NOT NULL)")
            v1.execSQL("INSERT INTO playlist (name, timeCreated) VALUES ('Road', 1)")
            // Setting version writes SQLite's user_version, which Room reads to choose which
            // migrations to run.
            v1.version = 1
        }
        val repo = openRepo()
        val names = io { repo.getPlaylistMedia().map { it.title } }
        val sqlite = db!!.openHelper.readableDatabase
        // Room raised the file to version 6 and kept the Road playlist.
        assertEquals(6, sqlite.version)
        assertEquals(listOf("Road"), names)
        // These queries throw if the migrations left out the columns or tables; each cursor is
        // closed at once.
        sqlite.query("SELECT folderId, genreId FROM song").close()
        sqlite.query("SELECT * FROM video, recent_video, genre, folder").close()

        // A new file opens at version 6 directly
        db!!.close()
        // Deleting the file makes the next open create the schema afresh instead of migrating.
        app.deleteDatabase("MusicPlayerXDatabase")
        val fresh = openRepo()
        assertEquals(emptyList<Media>(), io { fresh.getSongs() })
        assertEquals(6, db!!.openHelper.readableDatabase.version)
    }

    @Test
    fun playlistsAndFavourites() {
        val repo = openRepo()
        io {
            repo.seed()
            // The returned id is nullable, hence the !!.
            val id = repo.insertPlaylist(Playlist(name = "Road"))!!
            assertTrue(repo.isPlaylistNameTaken(Playlist(name = "Road"))!!)
            assertFalse(repo.isPlaylistNameTaken(Playlist(name = "Other"))!!)

            repo.insertPlaylistSongs(id, listOf(1L, 2L, 3L))
            assertEquals(3, repo.countPlaylistSongs(id))
            // Removing song 2 leaves songs 1 and 3.
            repo.removeFromPlaylist(id, 2L)
            assertEquals(listOf(1L, 3L), ids(repo.getPlaylistSongs(id)).sorted())
            // Clearing empties the playlist but keeps it; the delete that follows frees its name.
            repo.clearPlaylist(id)
            assertEquals(0, repo.countPlaylistSongs(id))
            repo.deletePlaylist(id)
            assertFalse(repo.isPlaylistNameTaken(Playlist(name = "Road"))!!)

            repo.addToFavorites(2L)
            assertEquals(1, repo.countSongInPlaylist(2L))
            // addToQueue takes the song out of playlist 1 (favourites)
            repo.addToQueue(2L)
            assertEquals(0, repo.countSongInPlaylist(2L))
        }
    }

    @Test
    fun queueSavesAndReloads() {
        val repo = openRepo()
        io {
            repo.seed()
            // Inserted as 3 then 1; the comparison sorts, so the saved order is not checked here.
            repo.insertQueue(listOf(Queue(mediaId = 3), Queue(mediaId = 1)))
            // The window index is stored apart from the queue rows and reads back as 1.
            repo.setWindowIndex(1)
            assertEquals(listOf(1L, 3L), ids(repo.getQueueSongs()).sorted())
            assertEquals(1, repo.getWindowIndex())
            repo.clearQueue()
            assertEquals(0, repo.getQueueSize())
        }
    }

    @Test
    fun songListSortsAndLeavesOutHiddenFolders() {
        val repo = openRepo()
        io {
            repo.seed()
            // default: sort type 4 (date modified), descending
            assertEquals(listOf(2L, 3L, 1L), ids(repo.getSongs()))
            repo.tinyDb.putInt("songsSortOrder", 0)
            repo.tinyDb.putInt("songsSortType", 0)
            // Type 0 with order 0 gives alpha, Beta, Gamma: titles ascending with case ignored.
            assertEquals(listOf(2L, 1L, 3L), ids(repo.getSongs()))

            repo.hideFolder(31L)
            assertTrue(repo.isFolderHidden(31L))
            // Hiding folder 31 drops song 3 and keeps the title order of the rest.
            assertEquals(listOf(2L, 1L), ids(repo.getSongs()))
            repo.unhideFolder(31L)
            assertEquals(listOf(2L, 1L, 3L), ids(repo.getSongs()))
        }
    }

    @Test
    fun recentVideoUpsertAndRemoval() {
        val repo = openRepo()
        io {
            // Video 5 is inserted first; the recent-video calls below refer to it by id 5.
            repo.dao.insertVideos(listOf(VideoItem(5, "Clip", "/movies/clip.mp4", 10, 1, 2000, null, "movies", "720p")))
            repo.upsertQueueItem(QueueItem(5, 1000))
            // A second upsert for the same id replaces the first, so lastPlayed reads 2000.
            repo.upsertQueueItem(QueueItem(5, 2000))
            assertEquals(2000L, repo.getRecentVideo(5)!!.lastPlayed)
            // With true, the lookup returns video 5 only while it has a recent row: after
            // deleteRecentVideo the same call is empty, though the video row stays.
            assertEquals(listOf(5L), ids(repo.getVideosByIds(longArrayOf(5), true)))
            repo.deleteRecentVideo(5)
            assertNull(repo.getRecentVideo(5))
            assertEquals(emptyList<Media>(), repo.getVideosByIds(longArrayOf(5), true))
        }
    }
}
