/*
 * One-call query helper over Room's query utility.
 */
package util

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery

/** The repository's name for Room's query helper, without cancellation signal. */
object DbUtils {
    /**
     * The false and null pass Room's cursor-copy flag and cancellation signal, so the query cannot
     * be cancelled.
     */
    fun query(db: RoomDatabase, query: SupportSQLiteQuery): Cursor = androidx.room.util.query(db, query, false, null)
}
