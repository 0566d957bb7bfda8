/*
 * Extends RoomDatabase with one DAO and adds public wrappers for its protected members mCallbacks,
 * mDatabase and internalInitInvalidationTracker, so delegate code outside the class can reach
 * them. clearAllTables is written by hand over a fixed list of table names.
 */
package nt.test.musicplayerx.database

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.playlist.dao.DataStoreProvider

/**
 * The app's Room database "MusicPlayerXDatabase" (version 6); PlayerDatabase_Impl is its generated
 * side and SchemaCallback its open-helper delegate.
 */
abstract class PlayerDatabase : RoomDatabase() {

    abstract fun playerDao(): DataStoreProvider

    /** The callbacks added to the builder; SchemaCallback runs them. */
    @Suppress("DEPRECATION")
    val callbacks: List<Callback>?
        get() = mCallbacks

    /** The open connection; SchemaCallback sets it in onOpen. */
    @Suppress("DEPRECATION", "PropertyName")
    var _connection: SupportSQLiteDatabase?
        get() = mDatabase
        set(value) {
            mDatabase = value
        }

    /** Starts the invalidation tracker on the opened connection; SchemaCallback calls it. */
    fun internalInit(db: SupportSQLiteDatabase) {
        internalInitInvalidationTracker(db)
    }

    override fun clearAllTables() {
        // Getting writableDatabase opens the database first if it is not open yet.
        val db = openHelper.writableDatabase
        // All deletes share one transaction. If any DELETE throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back every table.
        beginTransaction()
        try {
            // The list is fixed here, so a table added to the schema is not cleared unless its
            // name is added as well.
            for (table in arrayOf("song", "artist", "album", "playlist", "playlist_and_songs", "queue", "video", "recent_video", "genre", "folder")) {
                db.execSQL("DELETE FROM `$table`")
            }
            setTransactionSuccessful()
        } finally {
            endTransaction()
        }
    }
}
