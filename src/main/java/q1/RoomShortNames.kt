package q1

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery

// Room query types and members under the short names FetchMediaByPath uses (import the members).
typealias b0_2 = RoomSQLiteQuery

/** RoomSQLiteQuery.acquire(sql, argumentCount). */
fun RoomSQLiteQuery.Companion.d(argumentCount: Int, sql: String): RoomSQLiteQuery = acquire(sql, argumentCount)

/** bindNull(index). */
fun RoomSQLiteQuery.m(index: Int) = bindNull(index)

/** bindString(index, value). */
fun RoomSQLiteQuery.h(index: Int, value: String) = bindString(index, value)

/** RoomDatabase.assertNotSuspendingTransaction(). */
fun RoomDatabase.b() = assertNotSuspendingTransaction()
