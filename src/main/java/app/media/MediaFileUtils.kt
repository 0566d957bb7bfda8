/*
 * Resolves content, document and file URIs to readable file paths, copies provider content into
 * app storage when no path can be found, builds Media objects from media-store rows, and keeps a
 * lyrics cache keyed by media id in the files folder. getFilePath chooses a branch from the
 * document authority or the URI scheme, then either queries the DATA column through getDataColumn
 * or copies the bytes with copyToCache or copyContentToFiles and returns the copy's path;
 * scanAudioFile builds on it. getAudioMediaById and getAllAudioMedia fall back on getGenreMap for
 * genre data, and getMediaFromUri parses the id off the URI before calling getAudioMediaById. The
 * two suspend lyrics writers do their I/O on the caller's dispatcher and switch to the main
 * dispatcher only for their callbacks, and readLyricsCache reads the same file name back. The one
 * piece of shared mutable state is lastDocumentUri.
 */
package app.media

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import android.util.Log
import app.media.AppUtils.logMessage
import app.media.AppUtils.lyricsFileName
import callback.Callback
import com.bumptech.glide.c_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nt.test.musicplayerx.data.Media
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.PrintWriter
import java.util.regex.Pattern
import kotlin.math.min

/**
 * Holds no state besides lastDocumentUri, and each function takes the Context it queries or writes
 * through. None of the non-suspend functions switch threads, so they block their caller for the
 * whole of their provider queries and file copies.
 */
object MediaFileUtils {

    /**
     * Copies the bytes behind contentUri into the files folder, or into its customPath subfolder,
     * and returns the copy's path. For example, customPath "whatsapp" with display name "song.mp3"
     * gives filesDir/whatsapp/song.mp3, and an empty customPath gives filesDir/song.mp3. An
     * existing file with the same name is overwritten.
     */
    fun copyContentToFiles(context: Context, contentUri: Uri, customPath: String): String {

        val fileProjection = arrayOf(
            OpenableColumns.DISPLAY_NAME,
            OpenableColumns.SIZE
        )
        val contentResolver = context.contentResolver
        // The !! makes a provider that returns no cursor throw a NullPointerException to the
        // caller, because this query sits outside the try below.
        val fileCursor: Cursor = contentResolver.query(
            contentUri,
            fileProjection,
            null,
            null,
            null
        )!!

        val nameColumnIndex = fileCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        val sizeColumnIndex = fileCursor.getColumnIndex(OpenableColumns.SIZE)
        fileCursor.moveToFirst()
        // Only the last segment of the provider's name is used, so the copy stays inside the target folder
        val displayName = fileCursor.getString(nameColumnIndex)?.let { File(it).name }
        val sizeString = fileCursor.getLong(sizeColumnIndex).toString()

        val sourceFile: File
        if (customPath != "") {
            val customFolder = File(context.filesDir.toString() + "/" + customPath)
            // mkdir creates only this last level, which is enough because filesDir already exists.
            // If it fails, the problem shows up as a FileNotFoundException from FileOutputStream,
            // and the catch logs it.
            if (!customFolder.exists()) {
                customFolder.mkdir()
            }
            sourceFile = File(context.filesDir.toString() + "/" + customPath + "/" + displayName)
        } else {
            sourceFile = File(context.filesDir.toString() + "/" + displayName)
        }

        try {
            val inputStream: InputStream? = contentResolver.openInputStream(contentUri)
            val outputStream: OutputStream = FileOutputStream(sourceFile)
            // Copies in 1024-byte chunks. read returns -1 at the end of the stream, and each write
            // uses len, so a short final read of, say, 300 bytes writes only those 300 bytes.
            val buf = ByteArray(1024)
            var len: Int
            // The !! turns a null stream from openInputStream into a NullPointerException, which
            // the catch below logs.
            while (inputStream!!.read(buf).also { len = it } != -1) {
                outputStream.write(buf, 0, len)
            }
            inputStream.close()
            outputStream.close()
        } catch (ex: Exception) {
            // Exceptions are only logged, by their string form for an exception that
            // carries no message.
            Log.e("Exception", ex.message ?: ex.toString())
        }

        // The path is returned even when the copy failed, so the file may be missing or partial;
        // the result alone does not show which.
        return sourceFile.path
    }

    /**
     * Returns the audio Media for a URI whose last segment is a numeric id. It returns null when
     * the id cannot be parsed or when anything in the lookup throws.
     */
    fun getMediaFromUri(context: Context, uri: Uri): Media? {
        return try {
            // The URI string is decoded and parsed again before parseId reads the trailing id, so
            // percent-encoded characters are turned back first; a URI ending in ".../media/42"
            // gives id 42.
            val id = ContentUris.parseId(Uri.parse(Uri.decode(uri.toString())))
            // On Android 11 and later the single row for that id is looked up directly; on older
            // releases too, with the genre taken from the genre map.
            getAudioMediaById(id, context)
        } catch (ignored: Exception) {
            null
        }
    }

    /**
     * Builds a video Media for the id at the end of uri by querying that single row. Any
     * exception, including one from a non-numeric last segment, gives null; so do a null cursor
     * and an empty result.
     */
    fun getVideoMedia(context: Context, uri: Uri): Media? {
        return try {
            val id = ContentUris.parseId(Uri.parse(Uri.decode(uri.toString())))
            // The id is parsed the same way as in getMediaFromUri and appended to the URI from
            // c_2.W() to address one row.
            val videoUri: Uri = ContentUris.withAppendedId(c_2.W(), id)
            val projection = arrayOf(
                MediaStore.Video.VideoColumns._ID,
                MediaStore.Video.VideoColumns.TITLE,
                MediaStore.Video.VideoColumns.DATA,
                MediaStore.Video.VideoColumns.SIZE,
                MediaStore.Video.VideoColumns.DATE_MODIFIED,
                MediaStore.Video.VideoColumns.DURATION,
                MediaStore.Video.VideoColumns.RESOLUTION
            )
            // use closes the cursor on every exit, including the null results and any exception
            // caught below.
            context.contentResolver.query(
                videoUri,
                projection,
                null,
                null,
                null
            ).use { cursor ->
                if (cursor != null) {
                    // getColumnIndexOrThrow throws IllegalArgumentException when a column is
                    // absent, and the outer catch turns that into a null result.
                    val idColumn: Int = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns._ID)
                    val nameColumn: Int = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.TITLE)
                    val dataColumn: Int = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA)
                    val sizeColumn: Int = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.SIZE)
                    val modifiedColumn: Int = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATE_MODIFIED)
                    val lengthColumn: Int = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION)
                    val resolutionColumn: Int = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.RESOLUTION)
                    if (cursor.moveToFirst()) {
                        val mediaId = c_2.U(cursor, idColumn)
                        val displayName = c_2.V(cursor, nameColumn)
                        val displayData = c_2.V(cursor, dataColumn)
                        var folderName: String? = "Unknown"
                        // The folder name is the name of the data path's parent directory.
                        // "/storage/emulated/0/Movies/clip.mp4" gives "Movies", while a bare name
                        // with no directory keeps "Unknown".
                        val parent = File(displayData).parentFile
                        if (parent != null) folderName = parent.name
                        val videoUriString: Uri = ContentUris.withAppendedId(c_2.W(), mediaId)
                        val duration: Long = cursor.getLong(lengthColumn)
                        val dateModified: Long = c_2.U(cursor, modifiedColumn)
                        val size: Long = cursor.getLong(sizeColumn)
                        val resolution: String? = c_2.V(cursor, resolutionColumn)
                        // Nineteen positional arguments are passed. The slots that the audio
                        // builders below fill with album, artist, year and genre are null here,
                        // and resolution goes into the slot the audio builders leave null.
                        Media(
                            mediaId, displayName, null, null,
                            null, null, displayData, null, folderName, videoUriString, duration, null, dateModified,
                            size, null, null, resolution, null, null
                        )
                    } else null
                } else null
            }
        } catch (ex: Exception) {
            null
        }
    }

    /**
     * Resolves uri to a file path and hands it to the system media scanner together with the
     * listener. If no path is found, both callbacks are invoked at once with null instead.
     */
    fun scanAudioFile(context: Context, uri: Uri, callback: Callback, fallbackCallback: Callback) {
        val mediaPath = getFilePath(context, uri)
        if (mediaPath != null) {
            // scanFile returns immediately; the scan result reaches MediaScanListener later, not
            // this function.
            MediaScannerConnection.scanFile(
                context,
                arrayOf<String>(mediaPath), arrayOf("Audio/*"), MediaScanListener(context, mediaPath, callback, fallbackCallback)
            )
        } else {
            callback.invoke(null)
            fallbackCallback.invoke(null)
        }
    }

    /**
     * Returns the DATA value of the first matching row, or null when the cursor is null or empty.
     * A null uri throws NullPointerException, and query exceptions reach the caller, because there
     * is only a finally block. The cursor is closed on every path.
     */
    fun getDataColumn(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
        var cursor: Cursor? = null
        val columns = arrayOf(MediaStore.MediaColumns.DATA)
        try {
            cursor = context.contentResolver.query(uri!!, columns, selection, selectionArgs, null)
            if (cursor?.moveToFirst() == true) {
                val column_index = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
                return cursor.getString(column_index)
            }
        } finally {
            cursor?.close()
        }
        return null
    }

    /**
     * Maps each media id to a pair of genre id and genre name: it lists all genres, then queries
     * the member rows of each genre. A media id that belongs to two genres keeps whichever genre
     * is visited last, because later puts replace earlier ones.
     */
    fun getGenreMap(context: Context): HashMap<Long, Pair<Long, String>> {
        val genreMap = hashMapOf<Long, Pair<Long, String>>()
        val EXTERNAL_MEDIA = arrayOf(MediaStore.Audio.Genres._ID, MediaStore.Audio.Genres.NAME)
        // From API 29 on, the genre list comes from the primary external volume. The members query
        // below always uses the volume name "external".
        val genreUri: Uri = if (Build.VERSION.SDK_INT >= 29) {
            MediaStore.Audio.Genres.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI
        }
        context.contentResolver.query(
            genreUri,
            EXTERNAL_MEDIA,
            null,
            null,
            null
        ).use { genreCursor ->
            if (genreCursor != null) {
                while (genreCursor.moveToNext()) {
                    val genreId = genreCursor.getLong(genreCursor.getColumnIndex(MediaStore.Audio.Genres._ID))

                    // Assigning to a non-null String makes Kotlin check the value, so a genre row
                    // with a null NAME throws NullPointerException out of this function.
                    val genreName: String = genreCursor.getString(genreCursor.getColumnIndex(MediaStore.Audio.Genres.NAME))
                    // Only members flagged as music and having a non-empty title are added. A
                    // track with IS_MUSIC 0 never gets a map entry, so its lookups fall back to
                    // the defaults.
                    context.contentResolver.query(
                        MediaStore.Audio.Genres.Members.getContentUri("external", genreId),
                        arrayOf(
                            MediaStore.Audio.Genres.Members._ID,
                            MediaStore.Audio.Genres.Members.TITLE
                        ),
                        MediaStore.Audio.Media.IS_MUSIC + " != 0 AND " + MediaStore.Audio.Media.TITLE + " != ''",
                        null,
                        null
                    )
                        .use { cursor ->
                            if (cursor != null) {
                                while (cursor.moveToNext()) {
                                    val mediaId = c_2.U(cursor, cursor.getColumnIndex(MediaStore.Audio.Genres.Members._ID))
                                    genreMap[mediaId] = Pair(genreId, genreName)
                                }
                            }
                        }
                }
            }
        }

        return genreMap
    }

    /**
     * Reads the cached lyrics for id from the Lyrics_Cache folder, which copyLyricsToCache and
     * writeLyricsCache write to. Every line, the last one included, gets "\n" appended, so a file
     * holding "a\r\nb" comes back as "a\nb\n". A missing file or a read error is logged and yields
     * "".
     */
    fun readLyricsCache(id: Long, mContext: Context): String {
        val lyricsFile = File(mContext.filesDir, "Lyrics_Cache")
        val file = File(lyricsFile, lyricsFileName(id))
        var ret = ""
        try {
            val inputStream: InputStream = FileInputStream(file)
            val inputStreamReader = InputStreamReader(inputStream)
            val bufferedReader = BufferedReader(inputStreamReader)
            var receiveString: String? = ""
            val stringBuilder = StringBuilder()
            while (bufferedReader.readLine().also { receiveString = it } != null) {
                stringBuilder.append(receiveString).append("\n")
            }
            inputStream.close()
            // ret is assigned only after the whole file has been read, so an IOException partway
            // through still returns "" and never partial text.
            ret = stringBuilder.toString()
        } catch (ignored: FileNotFoundException) {
            logMessage("TesterNT : File Not Found $ignored")
        } catch (e: IOException) {
            logMessage("TesterNT : Can not read file: $e")
        }
        return ret
    }

    /**
     * Copies the content behind contentUri into the cache folder under its display name and
     * returns that path, even when the copy failed. The query has a null projection, so every
     * column is returned and DISPLAY_NAME is found by index.
     */
    fun copyToCache(context: Context, contentUri: Uri): String {
        val returnCursor: Cursor = context.contentResolver.query(contentUri, null, null, null, null)!!
        val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)

        @Suppress("unused") val sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE)
        returnCursor.moveToFirst()
        // Only the last segment of the provider's name is used, so the copy stays inside the cache folder
        val name = returnCursor.getString(nameIndex)?.let { File(it).name }
        val size = returnCursor.getLong(sizeIndex).toString()
        val sourceFile = File(context.cacheDir, name)
        try {
            val inputStream: InputStream? = context.contentResolver.openInputStream(contentUri)
            val outputStream: OutputStream = FileOutputStream(sourceFile)
            // available() is only an estimate, and it sets the buffer size, not the length of the
            // copy. The size is clamped to between 1024 and 1048576 bytes: 0 gives 1024, 500000
            // gives 500000 and 5000000 gives 1048576. The loop reads until -1 either way.
            val bytesAvailable = inputStream!!.available()
            val bufferSize = min(bytesAvailable, 1024 * 1024).coerceAtLeast(1024)
            val buffers = ByteArray(bufferSize)
            var read: Int
            while (inputStream.read(buffers).also { read = it } != -1) {
                outputStream.write(buffers, 0, read)
            }
            Log.e("File Size", "Size " + sourceFile.length())
            inputStream.close()
            outputStream.close()
            Log.e("File Path", "Path " + sourceFile.path)
            Log.e("File Size", "Size " + sourceFile.length())
        } catch (ex: Exception) {
            Log.e("Exception", ex.message ?: ex.toString())
        }
        return sourceFile.path
    }

    /**
     * Tries to turn uri into a readable file path. Document URIs are matched by authority. Other
     * content URIs go through a chain of authority checks, then a copy on API 24 only, then the
     * DATA column. File URIs return their path. Anything else gives null, including a document URI
     * whose authority matches no branch.
     */
    fun getFilePath(context: Context, uri: Uri): String? {
        val isKitKat: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            when {
                "com.android.externalstorage.documents" == uri.authority -> { // ExternalStorageProvider
                    // This provider's document id has the form volume:relative path, so
                    // "primary:Music/a.mp3" gives type "primary" and fullPath "/Music/a.mp3". An
                    // id without a colon makes split[1] throw to the caller.
                    val docId: String = DocumentsContract.getDocumentId(uri)
                    val split: Array<String> = docId.split(":").toTypedArray()
                    val type = split[0]
                    val fullPath: String = "/" + split[1]
                    var path: String
                    // For the primary volume, the device's external storage root is tried first.
                    // If that file is absent, the same two environment-based candidates used for
                    // other volumes follow.
                    if ("primary".equals(type, ignoreCase = true)) {
                        path = Environment.getExternalStorageDirectory().toString() + fullPath
                        if (File(path).exists()) {
                            return if (path == "") null else path
                        }
                    }
                    // System.getenv returns null for an unset variable, and concatenation then
                    // yields "null/Music/a.mp3". That path fails the exists check, so the next
                    // candidate is tried.
                    path = System.getenv("SECONDARY_STORAGE") + fullPath
                    if (!File(path).exists()) {
                        path = System.getenv("EXTERNAL_STORAGE") + fullPath
                        if (!File(path).exists()) return null
                    }
                    // A path is returned only when one of the candidates exists on disk.
                    return if (path == "") null else path
                }
                "com.android.providers.downloads.documents" == uri.authority -> { // DownloadsProvider
                    // From API 23 on, the display name is first tried as a file in the public
                    // Download folder. The document id is used only when that file is not there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        val cursor = context.contentResolver.query(
                            uri,
                            arrayOf(MediaStore.MediaColumns.DISPLAY_NAME), null, null, null
                        )
                        try {
                            if (cursor != null && cursor.moveToFirst()) {
                                val fileName = cursor.getString(0)
                                val path: String = Environment.getExternalStorageDirectory().toString() + "/Download/" + fileName
                                // The built path always contains the storage root and
                                // "/Download/"; it is returned only if the file exists there.
                                if (File(path).exists()) {
                                    return path
                                }
                            }
                        } finally {
                            cursor?.close()
                        }
                        val id: String = DocumentsContract.getDocumentId(uri)
                        if (!TextUtils.isEmpty(id)) {
                            // A "raw:" id carries a path directly, so
                            // "raw:/storage/emulated/0/Download/x.mp3" returns
                            // "/storage/emulated/0/Download/x.mp3".
                            if (id.startsWith("raw:")) {
                                return Pattern.compile("raw:").matcher(id).replaceFirst("")
                            }
                            var contentUriPrefixesToTry: Array<String> = arrayOf(
                                "content://downloads/public_downloads",
                                "content://downloads/my_downloads"
                            )
                            for (contentUriPrefix in contentUriPrefixesToTry) {
                                return try {
                                    val contentUri = ContentUris.withAppendedId(
                                        Uri.parse(contentUriPrefix),
                                        id.toLong()
                                    )
                                    getDataColumn(context, contentUri, null, null)
                                } catch (ex: NumberFormatException) {
                                    // A non-numeric id falls back to the URI path with a leading
                                    // "/document/raw:" or "raw:" removed;
                                    // "/document/raw:/sdcard/a.mp3" gives "/sdcard/a.mp3". The !!
                                    // throws if the URI has no path.
                                    uri.path!!
                                        .replaceFirst(Regex("^/document/raw:"), "")
                                        .replaceFirst(Regex("^raw:"), "")
                                }
                            }
                        }
                    } else {
                        // Before API 23 only the public_downloads prefix is used. The row URI is
                        // stored in the shared lastDocumentUri field, and getDataColumn reads it
                        // from there.
                        var id: String = DocumentsContract.getDocumentId(uri)
                        if (id.startsWith("raw:")) {
                            return Pattern.compile("raw:").matcher(id).replaceFirst("")
                        }
                        try {
                            val contentUri = Uri.parse("content://downloads/public_downloads")
                            lastDocumentUri = ContentUris.withAppendedId(contentUri, id.toLong())
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                        }
                        if (lastDocumentUri != null) {
                            return getDataColumn(context, lastDocumentUri, null, null)
                        }
                    }
                }
                "com.android.providers.media.documents" == uri.authority -> { // MediaProvider
                    // The media provider's document id has the form type:row id, so "audio:42"
                    // picks the audio collection and queries "_id=?" with the argument "42".
                    val docId: String = DocumentsContract.getDocumentId(uri)
                    val split: Array<String> = docId.split(":").toTypedArray()
                    val type = split[0]
                    // Only "image", "video" and "audio" are recognised. The images collection
                    // follows the API level, while the other two use URIs from c_2.
                    val contentUri = when (type) {
                        "image" -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                            } else {
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            }
                        }
                        "video" -> {
                            c_2.W()
                        }
                        "audio" -> {
                            c_2.x()
                        }
                        else -> {
                            // For an unrecognised type the content URI is null, and getDataColumn
                            // is not called.
                            return null
                        }
                    }
                    val selection = "_id=?"
                    // Passing the row id through selectionArgs binds it as a value instead of
                    // pasting it into the selection text.
                    @Suppress("NAME_SHADOWING") val selectionArgs = arrayOf<String>(
                        split[1]
                    )
                    return getDataColumn(context, contentUri, selection, selectionArgs)
                }
                // For the two authorities that isDriveUri accepts, a copy is made in the cache
                // folder and its path is returned.
                isDriveUri(uri) -> {
                    return copyToCache(context, uri)
                }
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {

            // The authority checks run before the API-level check, so these authorities take their
            // own branch on every release. Only the remaining content URIs reach the API 24 copy
            // or the DATA column query.
            if ("com.google.android.apps.photos.content" == uri.authority) {
                // For this authority, the URI's last path segment is returned as the path without
                // any lookup.
                return uri.lastPathSegment
            } else if (isDriveUri(uri)) {
                return copyToCache(context, uri)
            } else if ("com.whatsapp.provider.media" == uri.authority) {
                // These two authorities are copied into their own named subfolders of the files
                // folder.
                return copyContentToFiles(context, uri, "whatsapp")
            } else if ("com.google.android.gm" == uri.authority) {
                return copyContentToFiles(context, uri, "gmail")
            } else if (Build.VERSION_CODES.N == Build.VERSION.SDK_INT) {
                val returnCursor: Cursor = context.contentResolver.query(uri, null, null, null, null)!!
                val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                @Suppress("unused") val sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE)
                returnCursor.moveToFirst()
                // Only the last segment of the provider's name is used, so the copy stays inside the files folder
                val name = returnCursor.getString(nameIndex)?.let { File(it).name }
                val size = returnCursor.getLong(sizeIndex).toString()
                val sourceFile = File(context.filesDir, name)
                try {
                    val inputStream: InputStream? = context.contentResolver.openInputStream(uri)
                    val outputStream: OutputStream = FileOutputStream(sourceFile)
                    val bytesAvailable = inputStream!!.available()
                    val bufferSize = min(bytesAvailable, 1024 * 1024).coerceAtLeast(1024)
                    val buffers = ByteArray(bufferSize)
                    var read: Int
                    while (inputStream.read(buffers).also { read = it } != -1) {
                        outputStream.write(buffers, 0, read)
                    }
                    Log.e("File Size", "Size " + sourceFile.length())
                    inputStream.close()
                    outputStream.close()
                    Log.e("File Path", "Path " + sourceFile.path)
                    Log.e("File Size", "Size " + sourceFile.length())
                } catch (e: java.lang.Exception) {
                    Log.e("Exception", e.message ?: e.toString())
                }
                return sourceFile.path
            }
            // On any other release, an unmatched content URI is answered from its DATA column,
            // which may be null.
            return getDataColumn(context, uri, null, null)
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            return uri.path
        }
        return null
    }

    /**
     * Walks every row of the query on c_2.x() and builds a Media for each, taking genre id and
     * name from getGenreMap with 0 and "Unknown" as defaults. Each row replaces the previous
     * value, so the result is the Media for the last row, or null when there is no cursor or no
     * rows.
     */
    fun getAllAudioMedia
    (context: Context): Media? {

        // The genre map is built before the main query; it costs one query for the genre list plus
        // one per genre.
        val map = getGenreMap(context)

        var currentMusic: Media? = null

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

        context
            .contentResolver
            .query(c_2.x(), projection, null, null, null).use { cursor ->
                if (cursor != null) {
                    val idColumn = cursor.getColumnIndex(MediaStore.Audio.Media._ID)
                    val titleColumn = cursor.getColumnIndex(MediaStore.Audio.Media.TITLE)
                    val albumIdColumn = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID)
                    val albumColumn = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM)
                    val artistIdColumn = cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST_ID)
                    val artistColumn = cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST)
                    val dataColumn = cursor.getColumnIndex(MediaStore.Audio.Media.DATA)
                    val timeColumn = cursor.getColumnIndex(MediaStore.Audio.Media.DURATION)
                    val yearColumn = cursor.getColumnIndex(MediaStore.Audio.Media.YEAR)
                    val sizeColumn = cursor.getColumnIndex(MediaStore.Audio.Media.SIZE)
                    while (cursor.moveToNext()) {
                        val id = c_2.U(cursor, idColumn)
                        val title = c_2.V(cursor, titleColumn)
                        val albumId = c_2.U(cursor, albumIdColumn)
                        val albumName = c_2.V(cursor, albumColumn)
                        val artistId = c_2.U(cursor, artistIdColumn)
                        val artistName = c_2.V(cursor, artistColumn)
                        val path = c_2.V(cursor, dataColumn)
                        var folderName: String? = "Unknown"
                        // The folder name follows the same rule as for video: the name of the
                        // parent directory, or "Unknown" when there is none.
                        val parent = File(path).parentFile
                        if (parent != null) folderName = parent.name
                        val uri: Uri = ContentUris.withAppendedId(c_2.x(), id)
                        // The modified time comes from File.lastModified on the data path, not
                        // from the row, so it is 0 when the file cannot be reached at that path.
                        currentMusic = Media(
                            id,
                            title,
                            albumId,
                            albumName,
                            artistId,
                            artistName,
                            path,
                            null,
                            folderName,
                            uri,
                            c_2.U(cursor, timeColumn),
                            c_2.U(cursor, yearColumn),
                            File(path).lastModified(),
                            c_2.U(cursor, sizeColumn),
                            null,
                            null,
                            null,
                            map[id]?.first ?: 0,
                            map[id]?.second ?: "Unknown"
                        )
                    }
                }
            }

        return currentMusic
    }

    /**
     * Copies the lyrics content at uri into the cache file for id, replacing any earlier copy. It
     * then reports the path through callback or the error through fallbackCallback. The copy runs
     * on the caller's dispatcher; only the callbacks are switched to the main dispatcher.
     */
    suspend fun copyLyricsToCache(
        viewer: Context,
        id: Long,
        uri: Uri,
        callback: (String) -> Unit,
        fallbackCallback: (Throwable) -> Unit
    ) {
        val lyricsFile = File(viewer.filesDir, "Lyrics_Cache")
        // The mkdirs result is not checked. A folder that cannot be created shows up as a
        // FileNotFoundException from FileOutputStream, which goes to fallbackCallback.
        if (!lyricsFile.exists()) lyricsFile.mkdirs()
        val file = File(lyricsFile, lyricsFileName(id))
        // runCatching catches every Throwable from the block, so an I/O failure reaches
        // fallbackCallback instead of propagating to the caller.
        runCatching {
            // When openInputStream returns null, nothing is copied, yet the block still yields the
            // path and callback is invoked.
            viewer.contentResolver.openInputStream(uri)?.use {
                FileOutputStream(file, false).use { stream ->
                    it.copyTo(stream)
                }
            }
            file.path
        }.onSuccess {
            withContext(Dispatchers.Main) {
                callback(it)
            }
        }.onFailure {
            withContext(Dispatchers.Main) {
                fallbackCallback(it)
            }
        }
    }

    /**
     * Writes lyrics into the cache file for id, replacing its contents, so a later readLyricsCache
     * for the same id returns this text with each line ending in "\n". Folder creation, error
     * routing and main-dispatcher callbacks work the same way as in copyLyricsToCache.
     */
    suspend fun writeLyricsCache(
        activity: Context,
        id: Long,
        lyrics: String,
        callback: (String) -> Unit,
        fallbackCallback: (Throwable) -> Unit
    ) {
        val lyricsFile = File(activity.filesDir, "Lyrics_Cache")
        if (!lyricsFile.exists()) lyricsFile.mkdirs()
        val file = File(lyricsFile, lyricsFileName(id))
        runCatching {
            // Closing the PrintWriter flushes its buffer into the stream before the stream is
            // closed. The outer use then closes the stream again, which has no further effect.
            FileOutputStream(file, false).use { stream ->
                PrintWriter(stream).use { writer ->
                    writer.write(lyrics)
                }
            }
            file.path
        }.onSuccess {
            withContext(Dispatchers.Main) {
                callback(it)
            }
        }.onFailure {
            withContext(Dispatchers.Main) {
                fallbackCallback(it)
            }
        }
    }

    /**
     * Looks up one audio row by id with a null projection, so every column the provider has comes
     * back. A query that throws returns null at once. A null cursor, an empty result, a missing
     * required column or a null text value also leave the result null, because those throws are
     * caught below.
     */
    fun getAudioMediaById
    (id: Long, context: Context): Media? {

        var currentMusic: Media? = null
        val cursor: Cursor?
        val uri: Uri = ContentUris.withAppendedId(c_2.x(), id)

        try
        {
            cursor = context.contentResolver.query(uri, null, null, null, null)
        } catch (exception: Exception)
        {
            exception.printStackTrace()
            return null
        }

        try {

            if (cursor != null) {
                if (cursor.moveToFirst()) {

                    // The ten columns read with getColumnIndexOrThrow must exist. The genre
                    // columns use getColumnIndex, which gives -1 when a column is absent and
                    // selects the fallback below.
                    val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
                    val titleColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)
                    val albumIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID)
                    val albumColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)
                    val artistIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST_ID)
                    val artistColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)
                    val pathColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
                    val lengthColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
                    val yearColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.YEAR)
                    val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)

                    val genreIdColumn = cursor.getColumnIndex(MediaStore.Audio.Media.GENRE_ID)
                    val genreNameColumn = cursor.getColumnIndex(MediaStore.Audio.Media.GENRE)

                    val mediaId = cursor.getLong(idColumn)
                    // Assigning to a non-null String makes Kotlin check the value, so a null
                    // title, album, artist or path throws NullPointerException, which is caught
                    // below.
                    val title: String = cursor.getString(titleColumn)
                    val albumId = cursor.getLong(albumIdColumn)
                    val albumName: String = cursor.getString(albumColumn)
                    val artistId = cursor.getLong(artistIdColumn)
                    val artistName: String = cursor.getString(artistColumn)
                    val displayData: String = cursor.getString(pathColumn)
                    var folderName: String? = "Unknown"
                    val parent = File(displayData).parentFile
                    if (parent != null) folderName =
                        parent.name
                    val videoUri: Uri = ContentUris.withAppendedId(
                        c_2.x(),
                        mediaId
                    )
                    val duration: Long = cursor.getLong(lengthColumn)
                    val year: Long = cursor.getLong(yearColumn)
                    val dateModified = File(displayData).lastModified()
                    val size = cursor.getLong(sizeColumn)
                    // Before Android 11 the genre columns are absent and the genre map gives it.
                    // A null genre id becomes 0 and a null name "Unknown", matching the defaults
                    // of the full scan.
                    val legacyGenre = if (genreIdColumn < 0 || genreNameColumn < 0) getGenreMap(context)[mediaId] else null
                    val genreId = if (genreIdColumn < 0) legacyGenre?.first ?: 0L else if (cursor.isNull(genreIdColumn)) 0L else cursor.getLong(
                        genreIdColumn
                    )
                    val genreName =
                        if (genreNameColumn < 0) legacyGenre?.second ?: "Unknown" else if (cursor.isNull(genreNameColumn)) "Unknown" else cursor.getString(
                            genreNameColumn
                        )
                    currentMusic = Media(
                        mediaId, title, albumId, albumName,
                        artistId, artistName, displayData, null, folderName, videoUri, duration,
                        year, dateModified, size, null, null, null, genreId, genreName
                    )
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        } finally {
            // The cursor is closed on every path, including after a caught exception.
            cursor?.close()
        }
        return currentMusic
    }

    /**
     * Returns true only for exact matches of the two listed authorities; any other authority, or a
     * URI without one, gives false.
     */
    fun isDriveUri(uri: Uri): Boolean {
        return "com.google.android.apps.docs.storage" == uri.authority || "com.google.android.apps.docs.storage.legacy" == uri.authority
    }

    /**
     * This field is public and shared by all callers. It is written only by the pre-API 23
     * downloads branch of getFilePath, which reads it right afterwards, and it is never reset, so
     * it keeps the last row URI built there.
     */
    var lastDocumentUri : Uri? = null
}
