/*
 * Gives Java callers static access to a new root Job and to Room's query helper; the caller owns
 * the returned cursor and must close it.
 */
package ka

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteQuery
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

/** kotlinx.coroutines and Room statics under their short names: N = Job(), e1 = DBUtil.query. */
object t_2 {
    /**
     * Each call makes a fresh, uncompleted Job with no parent.
     */
    @JvmStatic
    fun N(): CompletableJob = Job()

    /** Runs [sqlQuery] on [db] without copying the cursor and without a cancellation signal. */
    @JvmStatic
    fun e1(db: RoomDatabase, sqlQuery: SupportSQLiteQuery): Cursor = query(db, sqlQuery, false, null)
}
