/*
 * Scans the device's MediaStore for audio and video and mirrors the results into MediaRepository,
 * so the local database matches what is on storage. setupLibrary is the entry point: on first
 * launch it creates four default playlists, then runs loadMedia and/or loadVideos in sequence,
 * each handed its own StopPlaybackAction. Each loader checks the permission for the running API
 * level, reads every row from the provider, prunes stored entries whose file is gone or that the
 * scan no longer returns, and inserts the filtered results through repo.dao. If anything throws,
 * setupLibrary resets MediaPlayerService's loading flags, invokes the queue callback and rethrows.
 */
package app.media.sync

import android.Manifest
import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.MediaStore
import com.bumptech.glide.c_2
import compat.PermissionUtils
import java.io.File
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.data.db.Playlist
import nt.test.musicplayerx.data.db.PlaylistSongCrossRef
import nt.test.musicplayerx.service.MediaPlayerService
import app.playback.queue.ServiceCallbackHolder
import app.repository.MediaRepository
import app.media.AppUtils
import app.media.MediaFileUtils
import model.VideoItem

/**
 * Holds only the Context used for permission checks and content queries and the repository that
 * receives every write; both are read-only, so nothing carries over from one load to the next.
 */
class MediaLibrarySync(
    val mContext: Context,
    val repo: MediaRepository
) {

    /**
     * Builds a Playlist with only its name set and returns whatever repo.insertPlaylist returns;
     * the caller in this class ignores that value.
     */
    private fun createPlaylist(name: String): Long? {
        return Playlist(name = name).let { playlist ->
            repo.insertPlaylist(playlist)
        }
    }
    /**
     * Reads every audio row, syncs songs and their derived artists, albums, genres and folders
     * into the repository, and refills playlist id 2 with recent songs. g is invoked on the
     * permission-denied return and after the last insert; an exception skips it and propagates to
     * the caller.
     */
    suspend fun loadMedia(g: StopPlaybackAction) {
        // The checked permission depends on API level: READ_MEDIA_AUDIO from Android 13
        // (TIRAMISU), WRITE_EXTERNAL_STORAGE below it.
        val permission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                Manifest.permission.READ_MEDIA_AUDIO
            else
                Manifest.permission.WRITE_EXTERNAL_STORAGE

        if (PermissionUtils.checkSelfPermission(mContext, permission)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // Without the permission nothing is read or changed in the repository; g still runs
            // before the early return.
            g()
            return
        }
        // Collects one Media per cursor row from whichever branch runs; it is the reference set
        // for pruning and the source of every insert below.
        val audioList = mutableListOf<Media>()

        // On Android 11 (R) and above, folder and genre come straight from the bucket and genre
        // columns; below that they are derived from the file path and a separate genre map.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            val projection = arrayOf(
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ALBUM_ID,
                MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.ARTIST_ID,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.YEAR,
                MediaStore.Audio.Media.SIZE,
                MediaStore.Audio.Media.GENRE_ID,
                MediaStore.Audio.Media.GENRE,
                MediaStore.Audio.Media.BUCKET_ID,
                MediaStore.Audio.Media.BUCKET_DISPLAY_NAME
            )
            // No selection, arguments or sort order are passed, so every row is read in the
            // provider's default order; a null cursor skips the block and leaves audioList empty.
            mContext.contentResolver.query(
                c_2.x(),
                projection,
                null,
                null,
                null
            )?.use { cursor ->

                val idIdx = cursor.getColumnIndex(MediaStore.Audio.Media._ID)
                // Indexes are looked up once per cursor rather than per row; getColumnIndex
                // returns -1 for a column the cursor lacks.
                val titleIdx = cursor.getColumnIndex(MediaStore.Audio.Media.TITLE)
                val albumIdIdx = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID)
                val albumIdx = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM)
                val artistIdIdx = cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST_ID)
                val artistIdx = cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST)
                val pathIdx = cursor.getColumnIndex(MediaStore.Audio.Media.DATA)
                val durationIdx = cursor.getColumnIndex(MediaStore.Audio.Media.DURATION)
                val yearIdx = cursor.getColumnIndex(MediaStore.Audio.Media.YEAR)
                val sizeIdx = cursor.getColumnIndex(MediaStore.Audio.Media.SIZE)
                val genreIdIdx = cursor.getColumnIndex(MediaStore.Audio.Media.GENRE_ID)
                val genreIdx = cursor.getColumnIndex(MediaStore.Audio.Media.GENRE)
                val bucketIdx = cursor.getColumnIndex(MediaStore.Audio.Media.BUCKET_ID)
                val bucketNameIdx = cursor.getColumnIndex(MediaStore.Audio.Media.BUCKET_DISPLAY_NAME)

                while (cursor.moveToNext()) {

                    val id = c_2.U(cursor, idIdx)

                    // Per row, the artwork URI appends the media id to the same content URI that
                    // was queried, dateAdded is the file's lastModified time (0 when the path does
                    // not exist), dateModified stays null, a null genre or bucket name becomes
                    // "Unknown" and a null genre id becomes 0.
                    audioList.add(
                        Media(
                            mediaId = id,
                            title = c_2.V(cursor, titleIdx),

                            albumId = c_2.U(cursor, albumIdIdx),
                            albumName = c_2.V(cursor, albumIdx),

                            artistId = c_2.U(cursor, artistIdIdx),
                            artistName = c_2.V(cursor, artistIdx),

                            path = c_2.V(cursor, pathIdx),

                            folderId = c_2.U(cursor, bucketIdx),
                            folderName =
                                (if (cursor.isNull(bucketNameIdx)) null else cursor.getString(bucketNameIdx))
                                    ?: "Unknown",

                            artistAlbumsArtworkUri = ContentUris.withAppendedId(
                                c_2.x(),
                                id
                            ),
                            duration = c_2.U(cursor, durationIdx),
                            year = c_2.U(cursor, yearIdx),
                            dateAdded = File(c_2.V(cursor, pathIdx)).lastModified(),
                            size = c_2.U(cursor, sizeIdx),
                            dateModified = null,
                            genresId = if (cursor.isNull(genreIdIdx)) 0L else cursor.getLong(genreIdIdx),
                            genreName =
                                (if (cursor.isNull(genreIdx)) null else cursor.getString(genreIdx))
                                    ?: "Unknown"
                        )
                    )

                }
            }

        } else {

            // BELOW ANDROID 11 SUPPORT
            val genreMap =
                MediaFileUtils.getGenreMap(mContext)

            // folderMap numbers folders by name in the order names first appear, starting at 1;
            // genreMap is looked up by media id and yields a pair whose first is the genre id and
            // second the genre name.
            val folderMap = HashMap<String, Long>()
            var counter = 1L

            val projection = arrayOf(
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ALBUM_ID,
                MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.ARTIST_ID,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.YEAR,
                MediaStore.Audio.Media.SIZE
            )

            mContext.contentResolver.query(
                c_2.x(),
                projection,
                null,
                null,
                null
            )?.use { cursor ->
                val idIdx = cursor.getColumnIndex(MediaStore.Audio.Media._ID)
                val titleIdx = cursor.getColumnIndex(MediaStore.Audio.Media.TITLE)
                val albumIdIdx = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID)
                val albumIdx = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM)
                val artistIdIdx = cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST_ID)
                val artistIdx = cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST)
                val pathIdx = cursor.getColumnIndex(MediaStore.Audio.Media.DATA)
                val durationIdx = cursor.getColumnIndex(MediaStore.Audio.Media.DURATION)
                val yearIdx = cursor.getColumnIndex(MediaStore.Audio.Media.YEAR)
                val sizeIdx = cursor.getColumnIndex(MediaStore.Audio.Media.SIZE)

                while (cursor.moveToNext()) {

                    val id = c_2.U(cursor, idIdx)

                    // A song absent from genreMap gets genre id 0 and name "Unknown" further down.
                    val genre = genreMap[id]

                    val parentFile =
                        File(c_2.V(cursor, pathIdx)).parentFile

                    // Only the parent directory's own name is used, so a path with no parent gives
                    // "Unknown" and directories with the same name share one id.
                    val folderName = parentFile?.name ?: "Unknown"

                    // Example: rows under /a/Music, /b/Podcasts and /c/Music get folder ids 1, 2
                    // and 1, and counter ends at 3.
                    if (!folderMap.containsKey(folderName)) {
                        folderMap[folderName] = counter
                        counter++
                    }

                    audioList.add(
                        Media(
                            mediaId = id,
                            title = c_2.V(cursor, titleIdx),

                            albumId = c_2.U(cursor, albumIdIdx),
                            albumName = c_2.V(cursor, albumIdx),

                            artistId = c_2.U(cursor, artistIdIdx),
                            artistName = c_2.V(cursor, artistIdx),

                            path = c_2.V(cursor, pathIdx),

                            folderId = folderMap[folderName] ?: -1,
                            folderName = folderName,

                            artistAlbumsArtworkUri =
                                ContentUris.withAppendedId(
                                    c_2.x(),
                                    id
                                ),

                            duration = c_2.U(cursor, durationIdx),
                            year = c_2.U(cursor, yearIdx),

                            dateAdded =File(c_2.V(cursor, pathIdx)).lastModified(),


                            size = c_2.U(cursor, sizeIdx),
                            dateModified = null,

                            genresId = genre?.first ?: 0,
                            genreName = genre?.second ?: "Unknown"
                        )
                    )

                }
                cursor.close()
            }
        }

        // Playlist 2 is emptied first so that after the re-insert below it holds only this run's
        // recent songs.
        repo.clearPlaylist(2L)

        // Each stored song is removed everywhere if its file is missing or the scan did not return
        // its id; with an empty scan every stored song is removed. audioList is searched once per
        // stored song.
        repo.getSongs().forEach {
            val file = File(it.path)
            val fileExists = file.exists()

            if (!fileExists || audioList.none { s -> s.mediaId == it.mediaId }) {
                repo.removeMediaEverywhere(it.mediaId)
            }
        }


        // Only rows passing isValid and exists are persisted; the recent list keeps the first 50
        // that also pass isRecent, in cursor order since the query set no sort order.
        val validAudios = audioList.filter { it.isValid() && it.exists() }
        val iDs = validAudios.filter { it.isRecent() }.take(50).map { it.mediaId }


        // Artists, albums and genres come only from songs that have them, while every valid song
        // yields a folder entry.
        val artists = validAudios.filter { it.hasArtist() }.map { it.toArtist() }
        val albums = validAudios.filter { it.hasAlbum() }.map { it.toAlbum() }
        val folders = validAudios.map { it.toFolder() }
        val genres = validAudios.filter { it.hasGenre() }.map { it.toGenre() }

        // Each recent id is linked to playlist 2 by a cross-ref row, inserted before the songs
        // themselves.
        iDs.forEach { id ->
            repo.dao.insertSong(PlaylistSongCrossRef(2L, id))

        }

        repo.dao.insertSongs(validAudios.map { it.toSongItem() })

        // Insert Rest

        repo.dao.insertArtist(artists)
        repo.dao.insertAlbums(albums)
        repo.dao.insertGenres(genres)
        repo.dao.insertFolders(folders)
        // Reached only when every insert above returned without throwing.
        g()
    }
    /**
     * Reads MP4 videos longer than two seconds, prunes stored videos that are gone and inserts the
     * rest; g runs after the insert, on permission denial, or when the query returns null.
     */
    suspend fun loadVideos(g: StopPlaybackAction) {
        // Permission check
        val permissionGranted = when {
            // Branches are checked newest first, so only one applies; on Android 14 either
            // user-selected visual access or full READ_MEDIA_VIDEO is enough.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                // Android 14+ now also has READ_MEDIA_VISUAL_USER_SELECTED, prioritize it
                PermissionUtils.checkSelfPermission(
                mContext,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            ) == PackageManager.PERMISSION_GRANTED || PermissionUtils.checkSelfPermission(
                mContext,
                Manifest.permission.READ_MEDIA_VIDEO
            ) == PackageManager.PERMISSION_GRANTED
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                // Android 13+ uses READ_MEDIA_VIDEO
                PermissionUtils.checkSelfPermission(mContext, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED
            }

            else -> {
                // Below Android 13
                PermissionUtils.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        PermissionUtils.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            }
        }

        // Below Android 13 both storage permissions must be granted; any failed check returns here
        // after running g.
        if (!permissionGranted) {
            g()
            return
        }

        val items = mutableListOf<VideoItem>()

        // Query for videos
        val cursor = mContext.contentResolver.query(
            c_2.W(),
            null,
            null,
            null,
            null
        ) ?: return g()


        // Process the cursor
        cursor.use { c ->
            val indexId = c.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            // These lookups use getColumnIndexOrThrow outside the per-row try, so a missing column
            // throws out of loadVideos without g being run.
            val indexTitle = c.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE)
            val indexPath = c.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
            val size = c.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)
            val indexDate = c.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED)
            val duration = c.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
            val resolution = c.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION)
            val mimeType = c.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE)

            while (c.moveToNext()) {
                // A failure while reading one row prints its stack trace and moves on to the next
                // row, leaving that row out.
                try {
                    val id = c_2.U(c, indexId)
                    val title = c_2.V(c, indexTitle)
                    val path = c_2.V(c, indexPath)
                    val sizeInBytes = c_2.U(c, size)
                    val dateAditd = c_2.U(c, indexDate)
                    val durationms = c_2.U(c, duration)
                    // A null resolution is stored as "-x-".
                    val videoRes = if (resolution != -1) c.getString(resolution) ?: "-x-" else "-x-"
                    val mime = c_2.V(c, mimeType)
                    // Only the exact MIME type "video/mp4" is kept; other rows are skipped before
                    // the file path is touched.
                    if (mime != "video/mp4") continue
                    val parentFile = File(path).parentFile

                    val folderName = parentFile?.name ?: "Unknown"

                    // Duration is compared in milliseconds and must be strictly greater: 2000 is
                    // dropped, 2001 is kept.
                    if (durationms > 2000) { //Ignore small video(s)
                        // The content URI appends the row id to the same URI that was queried.
                        val contentUri =
                            ContentUris.withAppendedId(
                                c_2.W(),
                                id
                            )

                        val videoItem = VideoItem(
                            id,
                            title,
                            path,
                            sizeInBytes,
                            dateAditd,
                            durationms,
                            contentUri,
                            folderName,
                            videoRes
                        )
                        AppUtils.logMessage("Video : $videoItem")
                        items.add(videoItem)

                    }
                } catch (e: Exception) {
                    // Log the error and continue processing other items
                    e.printStackTrace()
                }
            }
            // For each stored video whose file is missing or whose id the scan did not return,
            // repo.deleteFromFavorites is called with that id.
            repo.getVideos().forEach {
                val file = File(it.path)
                val fileExists = file.exists()

                if (!fileExists || items.none { s -> s.id == it.id }){
                    repo.deleteFromFavorites(it.id)
                }
            }

            // Of the scanned items, only those whose file exists and whose size is above zero are
            // inserted.
            val validVideos = items.filter { File(it.path).exists() && it.size > 0L }


            // Insert in the database
            repo.dao.insertVideos(validVideos)
        }
        // Runs after the cursor is closed by use and the insert has returned.
        g()
    }


    /**
     * Creates the four playlists in this fixed order; the returned ids are not kept.
     */
    private suspend fun createDefaultPlaylists() {
        createPlaylist("My Favourite")
        createPlaylist("Recently Added")
        createPlaylist("Recently Played")
        createPlaylist("My Top Tracks")

    }

    /**
     * Runs first-launch setup and then the requested loaders in turn; audio finishes before video
     * starts.
     */
    suspend fun setupLibrary(
        loadAudio: Boolean,
        loadVideos: Boolean,
        queue: ServiceCallbackHolder
    ) {
        try {


            // First Run (Playlist Creation)

            if (repo.tinyDb.getBoolean("firstLaunch", true)) {
                // The flag is cleared only after creation returns, so a throw leaves it true and
                // creation is tried again on the next call.
                createDefaultPlaylists()
                repo.tinyDb.putBoolean("firstLaunch", false)
            }


            if (loadAudio) {
                // Each loader gets its own StopPlaybackAction built from queue, with 0 for audio
                // and 1 for video.
                loadMedia(StopPlaybackAction(queue, 0))
            }
            if (loadVideos) {
                loadVideos(StopPlaybackAction(queue, 1))
            }

        } catch (e: Exception) {
            // On any exception the service flags are reset and queue.callback is invoked if set,
            // then the exception is rethrown so the caller still sees it.
            MediaPlayerService.isLoading = false
            MediaPlayerService.hasMedia = false
            queue.callback?.invoke()
            throw e
        }


    }


}
