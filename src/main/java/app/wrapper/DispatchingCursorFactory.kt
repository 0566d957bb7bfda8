/*
 * Builds SQLite cursors in one of two ways: it hands the compiled query to a callback and then
 * wraps it in a plain SQLiteCursor, or it forwards all four arguments to a function whose result
 * becomes the cursor.
 */
package app.wrapper

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import database.QueryCallback
import sqlite.QueryWrapper

// Mode 0 binds the query before building the cursor; any other mode delegates to a four-argument function.
class DispatchingCursorFactory(@JvmField val target: Any, @JvmField val mode: Int) : SQLiteDatabase.CursorFactory {
    @Suppress("UNCHECKED_CAST")
    override fun newCursor(db: SQLiteDatabase?, masterQuery: SQLiteCursorDriver?, editTable: String?, query: SQLiteQuery?): Cursor? {
        if (mode == 0) {
            val callback = target as QueryCallback
            // query!! throws if the driver supplies no query, so the callback never sees null.
            callback.onQuery(QueryWrapper(query!!))
            return SQLiteCursor(masterQuery, editTable, query)
        }
        // The target must be a four-argument function, and a non-null result that is not a Cursor
        // fails this cast.
        return (target as Function4<SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?, Any?>).invoke(db, masterQuery, editTable, query) as Cursor?
    }
}
