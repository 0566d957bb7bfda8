/*
 * Short aliases for Room's SupportSQLite database and statement, plus extensions that turn their
 * properties and calls into named functions. executeStatement returns the row count from an UPDATE
 * or DELETE. executeQuery runs executeInsert and returns the new row id.
 */
package sqlite

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement

// Room's SupportSQLite database/statement calls that its auto-closing wrappers pass as lambdas,
// under the names LambdaDispatcher uses (import the members).
typealias SqlDatabase = SupportSQLiteDatabase
/**
 * Each extension below reads its SupportSQLite member on every call and keeps no cached value.
 */
typealias SqlStatement = SupportSQLiteStatement

/** attachedDbs. */
fun SupportSQLiteDatabase.readDatabaseInfo(): List<android.util.Pair<String, String>>? = attachedDbs

/** isDatabaseIntegrityOk. */
fun SupportSQLiteDatabase.readDatabaseFlag(): Boolean = isDatabaseIntegrityOk

/** isWriteAheadLoggingEnabled. */
fun SupportSQLiteDatabase.readDatabaseState(): Boolean = isWriteAheadLoggingEnabled

/** executeUpdateDelete(). */
fun SupportSQLiteStatement.executeStatement(): Int = executeUpdateDelete()

/** executeInsert(). */
fun SupportSQLiteStatement.executeQuery(): Long = executeInsert()
