// Stand-in for Android's media provider (MediaStore, authority "media"), which Robolectric does not
// have: an in-memory store of the audio, video and genre rows inserted into it.
package android_stub.media

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQueryBuilder
import android.net.Uri

/**
 * Stand-in for Android's media provider (MediaStore, authority "media"), which Robolectric lacks.
 * Keeps the rows inserted into it in an in-memory SQLite database and answers queries, updates and
 * deletes with the projection, selection, arguments and order given, for
 * content://media/<volume>/audio/media, .../video/media, .../audio/genres and
 * .../audio/genres/<id>/members (any volume name: external and external_primary share one store),
 * each also with an appended row id. Register it in a test with
 * Robolectric.buildContentProvider(MediaStoreProvider::class.java).create("media").
 */
class MediaStoreProvider : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        return true
    }

    /** Table for a uri, plus the row id and genre id it names (-1 when none). */
    private class Target(val table: String, val id: Long, val genreId: Long)

    private fun target(uri: Uri): Target {
        val s = uri.pathSegments
        // <volume>/<audio|video>/<media|genres>[/<id>[/members[/<id>]]]
        require(s.size >= 3) { "Unknown media uri $uri" }
        val table = when {
            s[1] == "audio" && s[2] == "media" -> "audio"
            s[1] == "video" && s[2] == "media" -> "video"
            s[1] == "audio" && s[2] == "genres" && s.size >= 5 && s[4] == "members" -> "audio_genres_members"
            s[1] == "audio" && s[2] == "genres" -> "audio_genres"
            else -> throw IllegalArgumentException("Unknown media uri $uri")
        }
        return if (table == "audio_genres_members") {
            Target(table, s.getOrNull(5)?.toLongOrNull() ?: -1, s[3].toLong())
        } else {
            Target(table, s.getOrNull(3)?.toLongOrNull() ?: -1, -1)
        }
    }

    /** Columns MediaStore always has, so a query without projection sees them on an empty table. */
    private val standardColumns = mapOf(
        "audio" to listOf(
            "title", "album_id", "album", "artist_id", "artist", "_data", "duration", "year", "_size",
            "genre_id", "genre", "bucket_id", "bucket_display_name", "date_modified", "mime_type"
        ),
        "video" to listOf(
            "title", "_data", "_size", "date_modified", "duration", "resolution", "mime_type",
            "bucket_id", "bucket_display_name"
        )
    )

    // One caller at a time: the app's scan (IO threads) and a test's inserts may add columns at once.
    @Synchronized
    private fun ensure(table: String, columns: Collection<String>) {
        db.execSQL("CREATE TABLE IF NOT EXISTS $table (_id INTEGER PRIMARY KEY AUTOINCREMENT)")
        val have = HashSet<String>()
        db.rawQuery("PRAGMA table_info($table)", null).use { c -> while (c.moveToNext()) have.add(c.getString(1)) }
        (columns + standardColumns[table].orEmpty()).distinct().filter { it !in have && it.matches(Regex("\\w+")) }.forEach {
            db.execSQL("ALTER TABLE $table ADD COLUMN $it")
        }
    }

    private fun where(t: Target, selection: String?): String? {
        val parts = listOfNotNull(
            selection?.takeIf { it.isNotBlank() }?.let { "($it)" },
            if (t.id >= 0) "_id = ${t.id}" else null,
            if (t.genreId >= 0) "genre_id = ${t.genreId}" else null
        )
        return if (parts.isEmpty()) null else parts.joinToString(" AND ")
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val t = target(uri)
        val v = ContentValues(values ?: ContentValues())
        if (t.genreId >= 0) v.put("genre_id", t.genreId)
        ensure(t.table, v.keySet())
        val id = db.insertOrThrow(t.table, null, v)
        return ContentUris.withAppendedId(uri, id)
    }

    override fun query(
        uri: Uri, projection: Array<out String>?, selection: String?,
        selectionArgs: Array<out String>?, sortOrder: String?
    ): Cursor {
        val t = target(uri)
        // Any unknown column in the projection is added to the table here and reads as null,
        // whereas the platform media provider rejects a projection column it does not know.
        ensure(t.table, projection?.toList() ?: emptyList())
        val builder = SQLiteQueryBuilder().apply { tables = t.table }
        return builder.query(db, projection, where(t, selection), selectionArgs, null, null, sortOrder)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        val t = target(uri)
        if (values == null || values.size() == 0) return 0
        ensure(t.table, values.keySet())
        return db.update(t.table, values, where(t, selection), selectionArgs)
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        val t = target(uri)
        ensure(t.table, listOf("owner_package_name"))
        // As on a device, a row another app owns (owner_package_name) is deleted only through the
        // user's confirmation (createDeleteRequest): a direct delete throws.
        db.query(t.table, arrayOf("owner_package_name"), where(t, selection), selectionArgs, null, null, null).use { c ->
            while (c.moveToNext()) if (!c.isNull(0) && c.getString(0) != context!!.packageName) throw SecurityException("$uri is owned by ${c.getString(0)}")
        }
        return db.delete(t.table, where(t, selection), selectionArgs)
    }

    /**
     * This stub reports no MIME type for any uri, unlike the platform media provider, which
     * returns the item or directory type of its media uris.
     */
    override fun getType(uri: Uri): String? = null

    /**
     * The device's write and delete requests (MediaStore.createWriteRequest, createDeleteRequest):
     * the pending intent of the system's confirmation screen, under MediaStore's result key.
     */
    override fun call(method: String, arg: String?, extras: android.os.Bundle?): android.os.Bundle? =
        if (!method.startsWith("create_")) null else android.os.Bundle().apply {
            putParcelable("result", android.app.PendingIntent.getActivity(context, 0, android.content.Intent(method), android.app.PendingIntent.FLAG_IMMUTABLE))
        }

    /** The file of a row (its _data), as the media provider hands it to players. */
    override fun openFile(uri: Uri, mode: String): android.os.ParcelFileDescriptor {
        val path = query(uri, arrayOf("_data"), null, null, null)?.use { if (it.moveToFirst()) it.getString(0) else null }
            ?: throw java.io.FileNotFoundException(uri.toString())
        return android.os.ParcelFileDescriptor.open(java.io.File(path), android.os.ParcelFileDescriptor.parseMode(mode))
    }
}
