package sql

/** Room's statement shared between calls of one DAO method. */
typealias SharedStatement = androidx.room.SharedSQLiteStatement
