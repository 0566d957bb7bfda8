/*
 * Applies one step of a Room schema upgrade, chosen by a variant number. The secondary constructor
 * maps each variant to its start and end versions, and migrate runs that variant's SQL. Variants 0
 * through 8 create tables, move rows, add columns or add an index. Variants 9, 10 and the else
 * branch rebuild the song table: they read every row into memory, drop the table, recreate it
 * through createSongTable and reinsert the rows. createSongTable picks its schema from the same
 * variant, so the columns copied in migrate must match the ones it creates, and rebuild failures
 * are logged rather than rethrown.
 */
package app.db.schema

import android.content.ContentValues
import android.database.sqlite.SQLiteException
import android.os.Build
import android.util.Log
import androidx.room.migration.Migration as SchemaMigration
import androidx.sqlite.db.SupportSQLiteDatabase as SqliteDb
import dbhelper.copyColumn

/**
 * Writes a debug-level message under a fixed tag. It is called only from the catch blocks in
 * migrate, so rebuild failures show up in the log and nowhere else.
 */
private fun logMessage(message: String) {
    Log.d("TesterNT", message)
}

/**
 * variant selects both the SQL run in migrate and the song schema in createSongTable, while start
 * and end are handed to Room as the versions this step connects.
 */
class MusicDatabaseMigration(start: Int, end: Int, val variant: Int) : SchemaMigration(start, end) {

    /**
     * Derives the version pair from variant: 8, 9, 10 and 11 map to 2 to 3, 3 to 4, 4 to 5 and 5
     * to 6, and every other value, including 0 through 7, maps to 1 to 2. For example,
     * MusicDatabaseMigration(10) covers version 4 to 5 and runs the genre branch of migrate.
     */
    constructor(variant: Int): this(
        start = when(variant) {
            8 -> 2
            9 -> 3
            10 -> 4
            11 -> 5
            else -> 1
        },
        end = when(variant) {
            8 -> 3
            9 -> 4
            10 -> 5
            11 -> 6
            else -> 2
        },
        variant = variant
    )

    /**
     * Dispatches on variant alone, not on the start and end versions. Any value without its own
     * branch, such as 11, falls through to the else branch that adds the folder table.
     */
    override fun migrate(database: SqliteDb) {
        when (variant) {
            0 -> {
                // Move alarm ids into SystemIdInfo and tag each work spec with its worker class name
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL," +
                            " `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`)," +
                            " FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`)" +
                            " ON UPDATE CASCADE ON DELETE CASCADE )"
                )
                // Copies each alarmInfo row into SystemIdInfo before the old table is dropped on
                // the next statement; running the drop first would lose the ids.
                database.execSQL(
                    "INSERT INTO SystemIdInfo(work_spec_id, system_id)" +
                            " SELECT work_spec_id, alarm_id AS system_id FROM alarmInfo"
                )
                database.execSQL("DROP TABLE IF EXISTS alarmInfo")
                // OR IGNORE makes SQLite skip any row that would break a uniqueness or key
                // constraint on worktag, instead of failing the whole statement.
                database.execSQL(
                    "INSERT OR IGNORE INTO worktag(tag, work_spec_id)" +
                            " SELECT worker_class_name AS tag, id AS work_spec_id FROM workspec"
                )
            }
            1 -> {
                // On API levels below 23 this variant changes nothing.
                if (Build.VERSION.SDK_INT >= 23) {
                    // Reset the -1 sentinel of schedule_requested_at to 0
                    database.execSQL(
                        "UPDATE workspec SET schedule_requested_at=0" +
                                " WHERE state NOT IN (2, 3, 5)" +
                                " AND schedule_requested_at=-1" +
                                " AND interval_duration<>0"
                    )
                }
            }
            2 -> {
                // SQLite requires a non-null default when adding a NOT NULL column, so existing
                // rows read -1 in both new columns.
                database.execSQL(
                    "ALTER TABLE workspec ADD COLUMN " + "`trigger_content_update_delay` INTEGER NOT NULL DEFAULT -1"
                )
                database.execSQL(
                    "ALTER TABLE workspec ADD COLUMN " + "`trigger_max_content_delay` INTEGER NOT NULL DEFAULT -1"
                )
            }
            3 -> {
                // Each progress row is tied to a WorkSpec id. With the cascade clauses, deleting
                // or changing that id removes or updates its progress row, as long as foreign keys
                // are enforced on the connection.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL," +
                            " `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`)," +
                            " FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`)" +
                            " ON UPDATE CASCADE ON DELETE CASCADE )"
                )
            }
            4 -> {
                // Add an index on period_start_time
                database.execSQL(
                    "CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time`" + " ON `workspec` (`period_start_time`)"
                )
            }
            5 -> {
                // Existing rows read 0 in the new column.
                database.execSQL(
                    "ALTER TABLE workspec ADD COLUMN " + "`run_in_foreground` INTEGER NOT NULL DEFAULT 0"
                )
            }
            6 -> {
                // As with run_in_foreground, existing rows read 0 here.
                database.execSQL(
                    "ALTER TABLE workspec ADD COLUMN " + "`out_of_quota_policy` INTEGER NOT NULL DEFAULT 0"
                )
            }
            7 -> {
                // mediaId is the primary key, so two videos cannot share one; contentUri and
                // resolution are the only nullable columns.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS video (" +
                            "mediaId INTEGER NOT NULL, " +
                            "title TEXT NOT NULL, path TEXT NOT NULL, " +
                            "size INTEGER NOT NULL, " +
                            "dateModified INTEGER NOT NULL, " +
                            "duration INTEGER NOT NULL, " +
                            "contentUri TEXT, folder TEXT NOT NULL, resolution TEXT, " +
                            "PRIMARY KEY (mediaId)" +
                            ")"
                )
            }
            8 -> {
                // lastPlayed is set to -1 whenever an insert leaves it out.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS recent_video (" +
                            "mediaId INTEGER NOT NULL, " +
                            "lastPlayed INTEGER NOT NULL DEFAULT -1, " +
                            "PRIMARY KEY (mediaId)" +
                            ")"
                )
            }
            // The try covers this whole branch, so any exception while reading or rebuilding song
            // is caught below and only logged, and migrate then returns normally.
            9 -> try {
                // If song does not exist, this query throws an SQLiteException, which the first
                // catch logs.
                database.query("SELECT * FROM song").use { cursor ->
                    if (cursor.moveToFirst()) {
                        // All rows are held in memory because song is dropped before any of them
                        // are written back, so memory use grows with table size.
                        val rows = ArrayList<ContentValues>()
                        do {
                        val values = ContentValues()
                        // Copies the named column of the current cursor row into values through
                        // copyColumn. The 13 names match the columns of the variant 9 song schema
                        // in createSongTable.
                        copyColumn(values, "mediaId", cursor)
                        copyColumn(values, "title", cursor)
                        copyColumn(values, "albumId", cursor)
                        copyColumn(values, "artistId", cursor)
                        copyColumn(values, "folder", cursor)
                        copyColumn(values, "path", cursor)
                        copyColumn(values, "contentUri", cursor)
                        copyColumn(values, "duration", cursor)
                        copyColumn(values, "year", cursor)
                        copyColumn(values, "dateModified", cursor)
                        copyColumn(values, "size", cursor)
                        copyColumn(values, "thumbnailPath", cursor)
                        copyColumn(values, "playCount", cursor)
                        rows.add(values)
                        } while (cursor.moveToNext())
                        // The schema is replaced by dropping and recreating the table rather than
                        // altering it, so the saved rows are the only copy of the data until the
                        // inserts below.
                        database.execSQL("DROP TABLE IF EXISTS `song`")
                        createSongTable(database)
                        // Reinserts every saved row, passing 0 as the conflict algorithm, which is
                        // the value of SQLiteDatabase.CONFLICT_NONE.
                        for (row in rows) database.insert("song", 0, row)
                    } else {
                        // An empty table has nothing to save, so it is only dropped and recreated
                        // in the new shape.
                        database.execSQL("DROP TABLE IF EXISTS `song`")
                        createSongTable(database)
                    }
                }
            }
            catch (e: SQLiteException) {
                // This catch comes before the general Exception catch, so SQLite errors get their
                // own message. The versions in the text match the 3 to 4 pair the constructor
                // gives variant 9.
                logMessage("SQLiteException in migrate from database version 3 to version 4")
            }
            catch (e: Exception) {
                logMessage("Failed to migrate database version 3 to version 4")
            }
            10 -> { // from databaseVersion 4 to 5
                // genre is created outside the try, so a failure here propagates out of migrate
                // instead of being logged.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS genre (" +
                            "id INTEGER NOT NULL, " +
                            "name TEXT NOT NULL, " +
                            "path TEXT NOT NULL, " +
                            "PRIMARY KEY (id)" +
                            ")"
                )
                try {
                    database.query("SELECT * FROM song").use { cursor ->
                        if (cursor.moveToFirst()) {
                            val rows = ArrayList<ContentValues>()
                            do {
                            val values = ContentValues()
                            copyColumn(values, "mediaId", cursor)
                            copyColumn(values, "title", cursor)
                            copyColumn(values, "albumId", cursor)
                            copyColumn(values, "artistId", cursor)
                            copyColumn(values, "folder", cursor)
                            copyColumn(values, "path", cursor)
                            copyColumn(values, "contentUri", cursor)
                            copyColumn(values, "duration", cursor)
                            copyColumn(values, "year", cursor)
                            copyColumn(values, "dateModified", cursor)
                            copyColumn(values, "size", cursor)
                            copyColumn(values, "thumbnailPath", cursor)
                            copyColumn(values, "playCount", cursor)
                            // Unlike variant 9, this step also carries over genreId, matching the
                            // genreId column that createSongTable adds for variant 10.
                            copyColumn(values, "genreId", cursor)
                            rows.add(values)
                            } while (cursor.moveToNext())

                            database.execSQL("DROP TABLE IF EXISTS `song`")
                            createSongTable(database)

                            for (row in rows) database.insert("song", 0, row)
                        } else {
                            database.execSQL("DROP TABLE IF EXISTS `song`")
                            createSongTable(database)
                        }
                    }
                }
                catch (e: SQLiteException) {
                    logMessage("SQLiteException in migrate from database version 4 to version 5")
                }
                catch (e: Exception) {
                    logMessage("Failed to migrate database version 4 to version 5")
                }
            }
            else -> {
                // isHidden is set to 0 when an insert omits it. Like genre above, this statement
                // sits outside the try, so its failure is not caught.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS folder (" +
                            "id INTEGER NOT NULL, name TEXT NOT NULL, path TEXT NOT NULL, " +
                            "isHidden INTEGER NOT NULL DEFAULT 0, " +
                            "PRIMARY KEY (id)" +
                            ")"
                )
                try {
                    database.query("SELECT * FROM song").use { cursor ->
                        if (cursor.moveToFirst()) {
                            val rows = ArrayList<ContentValues>()
                            do {
                            val values = ContentValues()
                            copyColumn(values, "mediaId", cursor)
                            copyColumn(values, "title", cursor)
                            copyColumn(values, "albumId", cursor)
                            copyColumn(values, "artistId", cursor)
                            // folderId replaces folder here, matching the INTEGER folderId column
                            // of the else schema in createSongTable. genreId is not among the
                            // copied names, so reinserted rows take its default of -1.
                            copyColumn(values, "folderId", cursor)
                            copyColumn(values, "path", cursor)
                            copyColumn(values, "contentUri", cursor)
                            copyColumn(values, "duration", cursor)
                            copyColumn(values, "year", cursor)
                            copyColumn(values, "dateModified", cursor)
                            copyColumn(values, "size", cursor)
                            copyColumn(values, "thumbnailPath", cursor)
                            copyColumn(values, "playCount", cursor)
                            rows.add(values)
                            } while (cursor.moveToNext())

                            database.execSQL("DROP TABLE IF EXISTS `song`")
                            createSongTable(database)

                            for (row in rows) database.insert("song", 0, row)
                        } else {
                            database.execSQL("DROP TABLE IF EXISTS `song`")
                            createSongTable(database)
                        }
                    }
                }
                catch (e: SQLiteException) {
                    logMessage("SQLiteException in migrate from database version 5 to version 6")
                }
                catch (e: Exception) {
                    logMessage("Failed to migrate database version 5 to version 6")
                }
            }
        }
    }

    /**
     * Creates song in the shape for the current variant. Variant 9 has a TEXT folder column and no
     * genreId, 10 adds genreId with default -1, and any other variant uses an INTEGER folderId
     * plus genreId. Because of IF NOT EXISTS it does nothing while song is still present, which is
     * why migrate drops the table first.
     */
    fun createSongTable(database: SqliteDb) {
        when (variant) {
            9 -> database.execSQL(
                """CREATE TABLE IF NOT EXISTS `song` (
            `mediaId` INTEGER NOT NULL,
            `title` TEXT NOT NULL,
            `albumId` INTEGER NOT NULL,
            `artistId` INTEGER NOT NULL,
            `folder` TEXT NOT NULL,
            `path` TEXT NOT NULL,
            `contentUri` TEXT,
            `duration` INTEGER NOT NULL,
            `year` INTEGER NOT NULL,
            `dateModified` INTEGER NOT NULL,
            `size` INTEGER NOT NULL,
            `thumbnailPath` TEXT,
            `playCount` INTEGER NOT NULL,
            PRIMARY KEY(`mediaId`))"""
            )
            10 -> database.execSQL(
                """CREATE TABLE IF NOT EXISTS `song` (
            `mediaId` INTEGER NOT NULL,
            `title` TEXT NOT NULL,
            `albumId` INTEGER NOT NULL,
            `artistId` INTEGER NOT NULL,
            `folder` TEXT NOT NULL,
            `path` TEXT NOT NULL,
            `contentUri` TEXT,
            `duration` INTEGER NOT NULL,
            `year` INTEGER NOT NULL,
            `dateModified` INTEGER NOT NULL,
            `size` INTEGER NOT NULL,
            `thumbnailPath` TEXT,
            `playCount` INTEGER NOT NULL,
            `genreId` INTEGER NOT NULL DEFAULT -1,
            PRIMARY KEY(`mediaId`))"""
            )
            else -> database.execSQL(
                """CREATE TABLE IF NOT EXISTS `song` (
            `mediaId` INTEGER NOT NULL,
            `title` TEXT NOT NULL,
            `albumId` INTEGER NOT NULL,
            `artistId` INTEGER NOT NULL,
            `folderId` INTEGER NOT NULL,
            `path` TEXT NOT NULL,
            `contentUri` TEXT,
            `duration` INTEGER NOT NULL,
            `year` INTEGER NOT NULL,
            `dateModified` INTEGER NOT NULL,
            `size` INTEGER NOT NULL,
            `thumbnailPath` TEXT,
            `playCount` INTEGER NOT NULL,
            `genreId` INTEGER NOT NULL DEFAULT -1,
            PRIMARY KEY(`mediaId`))"""
            )
        }
    }
}
