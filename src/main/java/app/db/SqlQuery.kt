/*
 * An adapter that swaps the argument order for RoomSQLiteQuery.acquire.
 */
package app.db

import androidx.room.RoomSQLiteQuery

/** The repository's name for Room's pooled query: argument count first, then the SQL. */
object SqlQuery {
    /**
     * Room takes the SQL first and the argument count second.
     */
    fun acquire(argCount: Int, sql: String): RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, argCount)
}
