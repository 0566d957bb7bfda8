/*
 * Creates, drops and checks Room table layouts for one of two schemas, chosen by variant: 0
 * selects seven job-scheduling tables tied to WorkSpec by cascading foreign keys, and any other
 * value selects ten media library tables with no foreign keys. Room's open helper calls the hooks
 * in a set order: createAllTables then onCreate for a new file, dropAllTables then createAllTables
 * on a destructive migration, onPreMigrate, onValidateSchema and onPostMigrate around migrations,
 * and onOpen once a connection is ready. For each variant, createAllTables and onValidateSchema
 * must describe the same columns, nullability, keys and index names, or validation reports a
 * mismatch. The drop, create and open hooks cast database to PlayerDatabase_Impl and forward to
 * its callbacks list, and onOpen also stores the connection on that instance.
 */
package app.db.schema

import androidx.room.RoomDatabase
import androidx.room.RoomDatabase.Callback as DatabaseCallback
import androidx.room.RoomOpenHelper
import androidx.room.RoomOpenHelper.ValidationResult
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase as SqliteDb

import nt.test.musicplayerx.database.PlayerDatabase_Impl

/**
 * One open-helper callback serving two schemas: variant 0 builds and checks the
 * WorkSpec/Dependency tables of WorkManager's database, any other value builds and checks the
 * song/playlist/video tables. Only the player variant is used (WorkManager brings its own
 * callback), so the drop/create/open hooks serve PlayerDatabase_Impl alone and cast database to it.
 */
class SchemaCallback(
    @JvmField val database: RoomDatabase,
    version: Int,
    @JvmField val variant: Int
) : RoomOpenHelper.Delegate(version) {
    /**
     * Runs plain DDL through execSQL, picking the table set by variant; every statement uses IF
     * NOT EXISTS, so running it again over tables that already exist leaves them and their rows in
     * place, and only the master-table row is rewritten.
     */
    override fun createAllTables(db: SqliteDb) {
        // Variant 0 creates Dependency before WorkSpec; SQLite accepts a foreign key to a table
        // that does not exist yet and only resolves it when rows change, so this order works as
        // long as WorkSpec exists before any insert.
        if (variant == 0) {
            // Composite primary key (work_spec_id, prerequisite_id) means a given pair can be
            // stored once; both columns cascade, so deleting or re-keying a WorkSpec row removes
            // or rewrites every Dependency row that names it on either side.
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, " +
                        "`prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), " +
                        "FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE " +
                        "ON DELETE CASCADE , " +
                        "FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE " +
                        "ON DELETE CASCADE )"
            )
            // Index names here must match those in onValidateSchema exactly, because the check
            // compares index sets by name, uniqueness, columns and order.
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)")
            // Second foreign-key column gets its own index, matching the second TableInfo.Index
            // expected for Dependency.
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)")
            // Only input_merger_class_name, required_network_type and content_uri_triggers lack
            // NOT NULL; onValidateSchema expects exactly these three as nullable, and any other
            // nullability change fails validation.
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER " +
                        "NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, " +
                        "`input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER " +
                        "NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, " +
                        "`run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, " +
                        "`backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, " +
                        "`minimum_retention_duration` INTEGER NOT NULL, " +
                        "`schedule_requested_at` INTEGER NOT NULL, " +
                        "`run_in_foreground` INTEGER NOT NULL, " +
                        "`out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, " +
                        "`requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, " +
                        "`requires_battery_not_low` INTEGER NOT NULL, " +
                        "`requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` " +
                        "INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` " +
                        "BLOB, PRIMARY KEY(`id`))"
            )
            // These two WorkSpec indices pair with the two Index entries built for WorkSpec in
            // onValidateSchema; WorkSpec itself declares no foreign keys.
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)")
            // Primary key (tag, work_spec_id) lets one work spec carry many tags and one tag span
            // many specs, but blocks a repeated pair.
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, " +
                        "`work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), " +
                        "FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE " +
                        "ON DELETE CASCADE )"
            )
            // Index on the foreign-key column only; the tag column is reached through the primary
            // key.
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)")
            // work_spec_id is both primary key and foreign key, so each WorkSpec row has at most
            // one SystemIdInfo row, and no separate index is created or expected.
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, " +
                        "`system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), " +
                        "FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE " +
                        "ON DELETE CASCADE )"
            )
            // Same shape as WorkTag, with name in place of tag as the first key column.
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, " +
                        "`work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), " +
                        "FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE " +
                        "ON DELETE CASCADE )"
            )
            // Matches the single index expected for WorkName during validation.
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)")
            // One progress blob per work spec, removed together with its WorkSpec row through the
            // cascade.
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, " +
                        "`progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), " +
                        "FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE " +
                        "ON DELETE CASCADE )"
            )
            // Stands alone with no foreign key or index; long_value may be null.
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` " +
                        "INTEGER, PRIMARY KEY(`key`))"
            )
            // Master table holds the schema identity hash that Room's open helper reads back and
            // compares when it opens the database.
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            // INSERT OR REPLACE on the fixed primary key keeps a single row even when creation
            // runs twice; the hash string must change whenever this variant's schema changes.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')")
        } else {
            // mediaId is a plain INTEGER primary key without AUTOINCREMENT, so rows keep whatever
            // id the inserting code supplies; albumId, artistId, folderId and genreId carry no
            // foreign keys, and nothing checks that they point at existing rows.
            db.execSQL("CREATE TABLE IF NOT EXISTS `song` (`mediaId` INTEGER NOT NULL, `title` TEXT NOT NULL, `albumId` INTEGER NOT NULL, `artistId` INTEGER NOT NULL, `folderId` INTEGER NOT NULL, `path` TEXT NOT NULL, `contentUri` TEXT, `duration` INTEGER NOT NULL, `year` INTEGER NOT NULL, `dateModified` INTEGER NOT NULL, `size` INTEGER NOT NULL, `thumbnailPath` TEXT, `playCount` INTEGER NOT NULL, `genreId` INTEGER NOT NULL, PRIMARY KEY(`mediaId`))")
            // Artist, album and genre share one shape: id, name and path, all NOT NULL.
            db.execSQL("CREATE TABLE IF NOT EXISTS `artist` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `path` TEXT NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `album` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `path` TEXT NOT NULL, PRIMARY KEY(`id`))")
            // AUTOINCREMENT makes SQLite hand out increasing playlistId values and never reuse one
            // from a deleted row.
            db.execSQL("CREATE TABLE IF NOT EXISTS `playlist` (`playlistId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `timeCreated` INTEGER NOT NULL)")
            // Composite key (playlistId, mediaId) allows each song once per playlist; a second
            // insert of the same pair conflicts. Neither column is tied to playlist or song by a
            // foreign key, so deleting a playlist leaves its rows here.
            db.execSQL("CREATE TABLE IF NOT EXISTS `playlist_and_songs` (`playlistId` INTEGER NOT NULL, `mediaId` INTEGER NOT NULL, `timeAdded` INTEGER NOT NULL, PRIMARY KEY(`playlistId`, `mediaId`))")
            // Queue rows get increasing queueId values, so the same mediaId may appear many times,
            // each under its own id.
            db.execSQL("CREATE TABLE IF NOT EXISTS `queue` (`queueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mediaId` INTEGER NOT NULL)")
            // contentUri and resolution are the only nullable columns; validation expects the
            // same.
            db.execSQL("CREATE TABLE IF NOT EXISTS `video` (`mediaId` INTEGER NOT NULL, `title` TEXT NOT NULL, `path` TEXT NOT NULL, `size` INTEGER NOT NULL, `dateModified` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `contentUri` TEXT, `folder` TEXT NOT NULL, `resolution` TEXT, PRIMARY KEY(`mediaId`))")
            // mediaId as primary key gives one row per video, so recording a newer play for the
            // same video needs a replace or an update, not a second insert.
            db.execSQL("CREATE TABLE IF NOT EXISTS `recent_video` (`mediaId` INTEGER NOT NULL, `lastPlayed` INTEGER NOT NULL, PRIMARY KEY(`mediaId`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `genre` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `path` TEXT NOT NULL, PRIMARY KEY(`id`))")
            // Folder adds a NOT NULL isHidden column to the id, name and path shape.
            db.execSQL("CREATE TABLE IF NOT EXISTS `folder` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `path` TEXT NOT NULL, `isHidden` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            // Same master table as the other variant; only the stored hash differs between
            // variants.
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9c9897f632b4e2a55820de39bcba71a1')")
        }
    }

    /**
     * Drops only the ten media library tables, whatever the variant, and leaves room_master_table
     * in place; the createAllTables call that follows rewrites its row with INSERT OR REPLACE.
     */
    override fun dropAllTables(db: SqliteDb) {
        db.execSQL("DROP TABLE IF EXISTS `song`")
        db.execSQL("DROP TABLE IF EXISTS `artist`")
        db.execSQL("DROP TABLE IF EXISTS `album`")
        db.execSQL("DROP TABLE IF EXISTS `playlist`")
        db.execSQL("DROP TABLE IF EXISTS `playlist_and_songs`")
        db.execSQL("DROP TABLE IF EXISTS `queue`")
        db.execSQL("DROP TABLE IF EXISTS `video`")
        db.execSQL("DROP TABLE IF EXISTS `recent_video`")
        db.execSQL("DROP TABLE IF EXISTS `genre`")
        db.execSQL("DROP TABLE IF EXISTS `folder`")
        // The cast throws ClassCastException when database is any other RoomDatabase, so this
        // hook, onCreate and onOpen require a PlayerDatabase_Impl instance.
        val database0 = this.database as PlayerDatabase_Impl
        // A null list means no callbacks were registered, and the loop is skipped; elements are
        // typed as Any? and cast one by one.
        val callbacks: List<*>? = database0.callbacks
        if (callbacks != null) {
            // Each registered callback hears about the destructive migration in list order, after
            // the tables are gone and before they are created again.
            for (i in 0 until callbacks.size) {
                (callbacks[i] as DatabaseCallback).onDestructiveMigration(db)
            }
        }
    }

    /**
     * Called after createAllTables on a brand-new file; it only notifies callbacks and runs no SQL
     * of its own.
     */
    override fun onCreate(db: SqliteDb) {
        val database0 = this.database as PlayerDatabase_Impl
        val callbacks: List<*>? = database0.callbacks
        if (callbacks != null) {
            for (i in 0 until callbacks.size) {
                // Each callback gets its creation hook for the new database
                (callbacks[i] as DatabaseCallback).onCreate(db)
            }
        }
    }

    /**
     * Order matters here: the connection is stored and Room's internal setup runs before any
     * callback's onOpen, so callbacks that query through the database object see a working
     * connection.
     */
    override fun onOpen(db: SqliteDb) {
        val database0 = this.database as PlayerDatabase_Impl
        // Stores the open connection on the database instance so later work reuses it.
        database0._connection = db
        // RoomDatabase.internalInit prepares Room's own state, such as its invalidation tracking,
        // on this connection.
        database0.internalInit(db)
        val callbacks: List<*>? = database0.callbacks
        if (callbacks != null) {
            // Callbacks run in list order, each receiving the same connection.
            for (i in 0 until callbacks.size) {
                (callbacks[i] as DatabaseCallback).onOpen(db)
            }
        }
    }

    /**
     * No work is needed before migrations run; left empty on purpose by the override.
     */
    override fun onPreMigrate(db: SqliteDb) {
    }

    /**
     * Both branches call dropFtsSyncTriggers, so the outcome does not depend on variant; Room's
     * helper removes its full-text-search sync triggers from the connection after migrations.
     */
    override fun onPostMigrate(db: SqliteDb) {
        if (variant == 0) {
            dropFtsSyncTriggers(db)
        } else {
            dropFtsSyncTriggers(db)
        }
    }

    /**
     * Compares each table's expected TableInfo with one read from the live database, in creation
     * order, and returns at the first mismatch, so later tables go unchecked;
     * ValidationResult(true, null) comes back only when every table matches.
     */
    override fun onValidateSchema(db: SqliteDb): ValidationResult {
        if (variant == 0) {
            // Map keys are column names; TableInfo equality compares these maps, so the key must
            // equal the column's own name.
            var columns = HashMap<String, TableInfo.Column>(2)
            // Column arguments are name, declared type, NOT NULL flag, primary-key position and
            // default value, plus the last flag kept as 1 throughout; position 1 and 2 here spell
            // out the composite key order (work_spec_id, prerequisite_id), while 0 means the
            // column is outside the key.
            columns["work_spec_id"] = TableInfo.Column("work_spec_id", "TEXT", true, 1, null, 1)
            columns["prerequisite_id"] = TableInfo.Column("prerequisite_id", "TEXT", true, 2, null, 1)
            // ForeignKey arguments are the referenced table, the ON DELETE and ON UPDATE actions,
            // the local columns and the referenced columns; both keys must match the CASCADE
            // clauses in createAllTables.
            var foreignKeys = HashSet<TableInfo.ForeignKey>(2)
            foreignKeys.add(
                TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", listOf<String>("work_spec_id"), listOf<String>("id"))
            )
            foreignKeys.add(
                TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", listOf<String>("prerequisite_id"), listOf<String>("id"))
            )
            var indices = HashSet<TableInfo.Index>(2)
            // Index arguments are name, unique flag, columns and sort orders; false and ASC match
            // the plain CREATE INDEX statements.
            indices.add(TableInfo.Index("index_Dependency_work_spec_id", false, listOf<String>("work_spec_id"), listOf("ASC")))
            indices.add(TableInfo.Index("index_Dependency_prerequisite_id", false, listOf<String>("prerequisite_id"), listOf("ASC")))
            // Expected layout built from the literals above; it must equal the layout SQLite
            // reports for the table.
            var `_existingDependency` = TableInfo("Dependency", columns, foreignKeys, indices)
            // TableInfo.read asks SQLite for the live columns, foreign keys and indices of the
            // named table.
            var `_infoDependency` = TableInfo.read(db, "Dependency")
            // On mismatch, the message holds the table name, a class name in parentheses and both
            // layouts under Expected and Found, so the differing field can be read straight off
            // it.
            return if (`_existingDependency` != `_infoDependency`) {
                ValidationResult(
                    false,
                    "Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + `_existingDependency` + "\n Found:\n" + `_infoDependency`
                )
            } else {
                // The map is sized for 25 entries, the count of WorkSpec columns in the CREATE
                // statement; adding a column there needs a matching entry here.
                columns = HashMap<String, TableInfo.Column>(25)
                // id is the single-column primary key, position 1; every other WorkSpec column
                // uses position 0.
                columns["id"] = TableInfo.Column("id", "TEXT", true, 1, null, 1)
                columns["state"] = TableInfo.Column("state", "INTEGER", true, 0, null, 1)
                columns["worker_class_name"] = TableInfo.Column("worker_class_name", "TEXT", true, 0, null, 1)
                // NOT NULL false matches the only WorkSpec column other than required_network_type
                // and content_uri_triggers that was created without NOT NULL.
                columns["input_merger_class_name"] = TableInfo.Column("input_merger_class_name", "TEXT", false, 0, null, 1)
                columns["input"] = TableInfo.Column("input", "BLOB", true, 0, null, 1)
                columns["output"] = TableInfo.Column("output", "BLOB", true, 0, null, 1)
                columns["initial_delay"] = TableInfo.Column("initial_delay", "INTEGER", true, 0, null, 1)
                columns["interval_duration"] = TableInfo.Column("interval_duration", "INTEGER", true, 0, null, 1)
                columns["flex_duration"] = TableInfo.Column("flex_duration", "INTEGER", true, 0, null, 1)
                columns["run_attempt_count"] = TableInfo.Column("run_attempt_count", "INTEGER", true, 0, null, 1)
                columns["backoff_policy"] = TableInfo.Column("backoff_policy", "INTEGER", true, 0, null, 1)
                columns["backoff_delay_duration"] = TableInfo.Column("backoff_delay_duration", "INTEGER", true, 0, null, 1)
                columns["period_start_time"] = TableInfo.Column("period_start_time", "INTEGER", true, 0, null, 1)
                columns["minimum_retention_duration"] = TableInfo.Column("minimum_retention_duration", "INTEGER", true, 0, null, 1)
                columns["schedule_requested_at"] = TableInfo.Column("schedule_requested_at", "INTEGER", true, 0, null, 1)
                columns["run_in_foreground"] = TableInfo.Column("run_in_foreground", "INTEGER", true, 0, null, 1)
                columns["out_of_quota_policy"] = TableInfo.Column("out_of_quota_policy", "INTEGER", true, 0, null, 1)
                columns["required_network_type"] = TableInfo.Column("required_network_type", "INTEGER", false, 0, null, 1)
                columns["requires_charging"] = TableInfo.Column("requires_charging", "INTEGER", true, 0, null, 1)
                columns["requires_device_idle"] = TableInfo.Column("requires_device_idle", "INTEGER", true, 0, null, 1)
                columns["requires_battery_not_low"] = TableInfo.Column("requires_battery_not_low", "INTEGER", true, 0, null, 1)
                columns["requires_storage_not_low"] = TableInfo.Column("requires_storage_not_low", "INTEGER", true, 0, null, 1)
                columns["trigger_content_update_delay"] = TableInfo.Column("trigger_content_update_delay", "INTEGER", true, 0, null, 1)
                columns["trigger_max_content_delay"] = TableInfo.Column("trigger_max_content_delay", "INTEGER", true, 0, null, 1)
                columns["content_uri_triggers"] = TableInfo.Column("content_uri_triggers", "BLOB", false, 0, null, 1)
                // Empty set because WorkSpec itself references no other table; the other work
                // tables point at it.
                foreignKeys = HashSet<TableInfo.ForeignKey>(0)
                indices = HashSet<TableInfo.Index>(2)
                indices.add(TableInfo.Index("index_WorkSpec_schedule_requested_at", false, listOf<String>("schedule_requested_at"), listOf("ASC")))
                indices.add(TableInfo.Index("index_WorkSpec_period_start_time", false, listOf<String>("period_start_time"), listOf("ASC")))
                val _existingWorkSpec = TableInfo("WorkSpec", columns, foreignKeys, indices)
                val _infoWorkSpec = TableInfo.read(db, "WorkSpec")
                // The value of this if-else is returned; the else block ends in further if-else
                // expressions, so each nested ValidationResult becomes the method's result even
                // where no return keyword appears.
                return if (_existingWorkSpec != _infoWorkSpec) {
                    ValidationResult(
                        false,
                        ("WorkSpec(androidx.work.impl.model.WorkSpec).\n" +
                                " Expected:\n" +
                                _existingWorkSpec +
                                "\n Found:\n" +
                                _infoWorkSpec)
                    )
                } else {
                    // WorkTag key order is (tag, work_spec_id), so tag takes position 1 and
                    // work_spec_id position 2.
                    columns = HashMap<String, TableInfo.Column>(2)
                    columns["tag"] = TableInfo.Column("tag", "TEXT", true, 1, null, 1)
                    columns["work_spec_id"] = TableInfo.Column("work_spec_id", "TEXT", true, 2, null, 1)
                    foreignKeys = HashSet<TableInfo.ForeignKey>(1)
                    foreignKeys.add(
                        TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", listOf<String>("work_spec_id"), listOf<String>("id"))
                    )
                    indices = HashSet<TableInfo.Index>(1)
                    indices.add(TableInfo.Index("index_WorkTag_work_spec_id", false, listOf<String>("work_spec_id"), listOf("ASC")))
                    val _existingWorkTag = TableInfo("WorkTag", columns, foreignKeys, indices)
                    val _infoWorkTag = TableInfo.read(db, "WorkTag")
                    // This if-else is the last expression of the enclosing else block, so its
                    // value, or the value of the deeper chain, flows up to the return at the
                    // WorkSpec check.
                    if (_existingWorkTag != _infoWorkTag) {
                        return ValidationResult(
                            false,
                            "WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + _existingWorkTag + "\n Found:\n" + _infoWorkTag
                        )
                    } else {
                        // SystemIdInfo is keyed by work_spec_id alone; system_id is a plain NOT
                        // NULL integer.
                        columns = HashMap<String, TableInfo.Column>(2)
                        columns["work_spec_id"] = TableInfo.Column("work_spec_id", "TEXT", true, 1, null, 1)
                        columns["system_id"] = TableInfo.Column("system_id", "INTEGER", true, 0, null, 1)
                        foreignKeys = HashSet<TableInfo.ForeignKey>(1)
                        foreignKeys.add(
                            TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", listOf<String>("work_spec_id"), listOf<String>("id"))
                        )
                        // No index is expected, matching createAllTables, which creates none for
                        // this table.
                        indices = HashSet<TableInfo.Index>(0)
                        val _existingSystemIdInfo = TableInfo("SystemIdInfo", columns, foreignKeys, indices)
                        val _infoSystemIdInfo = TableInfo.read(db, "SystemIdInfo")
                        // No return keyword is needed here: as the final expression of the chain,
                        // this result becomes the return value through the enclosing if-else
                        // expressions.
                        if (_existingSystemIdInfo != _infoSystemIdInfo) {
                            ValidationResult(
                                false,
                                ("SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n" +
                                        " Expected:\n" +
                                        _existingSystemIdInfo +
                                        "\n Found:\n" +
                                        _infoSystemIdInfo)
                            )
                        } else {
                            // WorkName mirrors WorkTag, with name at key position 1.
                            columns = HashMap<String, TableInfo.Column>(2)
                            columns["name"] = TableInfo.Column("name", "TEXT", true, 1, null, 1)
                            columns["work_spec_id"] = TableInfo.Column("work_spec_id", "TEXT", true, 2, null, 1)
                            foreignKeys = HashSet<TableInfo.ForeignKey>(1)
                            foreignKeys.add(
                                TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", listOf<String>("work_spec_id"), listOf<String>("id"))
                            )
                            indices = HashSet<TableInfo.Index>(1)
                            indices.add(TableInfo.Index("index_WorkName_work_spec_id", false, listOf<String>("work_spec_id"), listOf("ASC")))
                            val _existingWorkName = TableInfo("WorkName", columns, foreignKeys, indices)
                            val _infoWorkName = TableInfo.read(db, "WorkName")
                            if (_existingWorkName != _infoWorkName) {
                                ValidationResult(
                                    false,
                                    ("WorkName(androidx.work.impl.model.WorkName).\n" +
                                            " Expected:\n" +
                                            _existingWorkName +
                                            "\n Found:\n" +
                                            _infoWorkName)
                                )
                            } else {
                                // WorkProgress holds one NOT NULL progress blob per work_spec_id
                                // key.
                                columns = HashMap<String, TableInfo.Column>(2)
                                columns["work_spec_id"] = TableInfo.Column("work_spec_id", "TEXT", true, 1, null, 1)
                                columns["progress"] = TableInfo.Column("progress", "BLOB", true, 0, null, 1)
                                foreignKeys = HashSet<TableInfo.ForeignKey>(1)
                                foreignKeys.add(
                                    TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", listOf<String>("work_spec_id"), listOf<String>("id"))
                                )
                                indices = HashSet<TableInfo.Index>(0)
                                val _existingWorkProgress = TableInfo("WorkProgress", columns, foreignKeys, indices)
                                val _infoWorkProgress = TableInfo.read(db, "WorkProgress")
                                if (_existingWorkProgress != _infoWorkProgress) {
                                    ValidationResult(
                                        false,
                                        ("WorkProgress(androidx.work.impl.model.WorkProgress).\n" +
                                                " Expected:\n" +
                                                _existingWorkProgress +
                                                "\n Found:\n" +
                                                _infoWorkProgress)
                                    )
                                } else {
                                    // Preference: key is the text primary key, and long_value is
                                    // the one nullable column.
                                    columns = HashMap<String, TableInfo.Column>(2)
                                    columns["key"] = TableInfo.Column("key", "TEXT", true, 1, null, 1)
                                    columns["long_value"] = TableInfo.Column("long_value", "INTEGER", false, 0, null, 1)
                                    foreignKeys = HashSet<TableInfo.ForeignKey>(0)
                                    indices = HashSet<TableInfo.Index>(0)
                                    val _existingPreference = TableInfo("Preference", columns, foreignKeys, indices)
                                    val _infoPreference = TableInfo.read(db, "Preference")
                                    if (_existingPreference != _infoPreference) {
                                        ValidationResult(
                                            false,
                                            ("Preference(androidx.work.impl.model.Preference).\n" +
                                                    " Expected:\n" +
                                                    _existingPreference +
                                                    "\n Found:\n" +
                                                    _infoPreference)
                                        )
                                    } else {
                                        // Reached only when all seven work tables match their
                                        // expected layouts.
                                        ValidationResult(true, null)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Player branch checks its ten tables in the same order createAllTables creates them
            // and stops at the first table that differs.
            var columns0 = HashMap<String, TableInfo.Column>(14)
            columns0["mediaId"] = TableInfo.Column("mediaId", "INTEGER", true, 1, null, 1)
            columns0["title"] = TableInfo.Column("title", "TEXT", true, 0, null, 1)
            columns0["albumId"] = TableInfo.Column("albumId", "INTEGER", true, 0, null, 1)
            columns0["artistId"] = TableInfo.Column("artistId", "INTEGER", true, 0, null, 1)
            columns0["folderId"] = TableInfo.Column("folderId", "INTEGER", true, 0, null, 1)
            columns0["path"] = TableInfo.Column("path", "TEXT", true, 0, null, 1)
            // contentUri and thumbnailPath are the two nullable song columns, both created without
            // NOT NULL.
            columns0["contentUri"] = TableInfo.Column("contentUri", "TEXT", false, 0, null, 1)
            columns0["duration"] = TableInfo.Column("duration", "INTEGER", true, 0, null, 1)
            columns0["year"] = TableInfo.Column("year", "INTEGER", true, 0, null, 1)
            columns0["dateModified"] = TableInfo.Column("dateModified", "INTEGER", true, 0, null, 1)
            columns0["size"] = TableInfo.Column("size", "INTEGER", true, 0, null, 1)
            columns0["thumbnailPath"] = TableInfo.Column("thumbnailPath", "TEXT", false, 0, null, 1)
            columns0["playCount"] = TableInfo.Column("playCount", "INTEGER", true, 0, null, 1)
            columns0["genreId"] = TableInfo.Column("genreId", "INTEGER", true, 0, null, 1)
            // Empty sets match a song table declared without foreign keys or indices.
            var foreignKeys0 = HashSet<TableInfo.ForeignKey>(0)
            var indices0 = HashSet<TableInfo.Index>(0)
            val _existingSongEntity = TableInfo("song", columns0, foreignKeys0, indices0)
            val _infoSongEntity = TableInfo.read(db, "song")
            if (_existingSongEntity != _infoSongEntity) {
                return ValidationResult(
                    false,
                    "song(nt.test.musicplayerx.data.db.Song).\n Expected:\n" + _existingSongEntity + "\n Found:\n" + _infoSongEntity
                )
            } else {
                // Artist, album and genre reuse the same three-column expectation; an edit to one
                // table's DDL needs only its own block changed.
                columns0 = HashMap<String, TableInfo.Column>(3)
                columns0["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
                columns0["name"] = TableInfo.Column("name", "TEXT", true, 0, null, 1)
                columns0["path"] = TableInfo.Column("path", "TEXT", true, 0, null, 1)
                foreignKeys0 = HashSet<TableInfo.ForeignKey>(0)
                indices0 = HashSet<TableInfo.Index>(0)
                val _existingArtistEntity = TableInfo("artist", columns0, foreignKeys0, indices0)
                val _infoArtistEntity = TableInfo.read(db, "artist")
                if (_existingArtistEntity != _infoArtistEntity) {
                    return ValidationResult(
                        false,
                        "artist(nt.test.musicplayerx.data.db.Artist).\n Expected:\n" + _existingArtistEntity + "\n Found:\n" + _infoArtistEntity
                    )
                } else {
                    columns0 = HashMap<String, TableInfo.Column>(3)
                    columns0["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
                    columns0["name"] = TableInfo.Column("name", "TEXT", true, 0, null, 1)
                    columns0["path"] = TableInfo.Column("path", "TEXT", true, 0, null, 1)
                    foreignKeys0 = HashSet<TableInfo.ForeignKey>(0)
                    indices0 = HashSet<TableInfo.Index>(0)
                    val _existingAlbumEntity = TableInfo("album", columns0, foreignKeys0, indices0)
                    val _infoAlbumEntity = TableInfo.read(db, "album")
                    if (_existingAlbumEntity != _infoAlbumEntity) {
                        return ValidationResult(
                            false,
                            "album(nt.test.musicplayerx.data.db.Album).\n Expected:\n" + _existingAlbumEntity + "\n Found:\n" + _infoAlbumEntity
                        )
                    } else {
                        // Column carries no autoincrement flag, so this check compares name, type,
                        // nullability and key position for playlistId but cannot tell whether
                        // AUTOINCREMENT is present.
                        columns0 = HashMap<String, TableInfo.Column>(3)
                        columns0["playlistId"] = TableInfo.Column("playlistId", "INTEGER", true, 1, null, 1)
                        columns0["name"] = TableInfo.Column("name", "TEXT", true, 0, null, 1)
                        columns0["timeCreated"] = TableInfo.Column("timeCreated", "INTEGER", true, 0, null, 1)
                        foreignKeys0 = HashSet<TableInfo.ForeignKey>(0)
                        indices0 = HashSet<TableInfo.Index>(0)
                        val _existingPlaylist = TableInfo("playlist", columns0, foreignKeys0, indices0)
                        val _infoPlaylist = TableInfo.read(db, "playlist")
                        if (_existingPlaylist != _infoPlaylist) {
                            return ValidationResult(
                                false,
                                "playlist(nt.test.musicplayerx.data.db.Playlist).\n Expected:\n" + _existingPlaylist + "\n Found:\n" + _infoPlaylist
                            )
                        } else {
                            // Key positions 1 and 2 fix the composite key order as (playlistId,
                            // mediaId); swapping them in the DDL would fail this check.
                            columns0 = HashMap<String, TableInfo.Column>(3)
                            columns0["playlistId"] = TableInfo.Column("playlistId", "INTEGER", true, 1, null, 1)
                            columns0["mediaId"] = TableInfo.Column("mediaId", "INTEGER", true, 2, null, 1)
                            columns0["timeAdded"] = TableInfo.Column("timeAdded", "INTEGER", true, 0, null, 1)
                            foreignKeys0 = HashSet<TableInfo.ForeignKey>(0)
                            indices0 = HashSet<TableInfo.Index>(0)
                            val _existingPlaylistSongCrossRef = TableInfo("playlist_and_songs", columns0, foreignKeys0, indices0)
                            val _infoPlaylistSongCrossRef = TableInfo.read(
                                db,
                                "playlist_and_songs"
                            )
                            if (_existingPlaylistSongCrossRef != _infoPlaylistSongCrossRef) {
                                return ValidationResult(
                                    false,
                                    "playlist_and_songs(nt.test.musicplayerx.data.db.PlaylistSongCrossRef).\n Expected:\n" + _existingPlaylistSongCrossRef + "\n Found:\n" + _infoPlaylistSongCrossRef
                                )
                            } else {
                                // queueId is the key and mediaId a plain NOT NULL column, so
                                // repeated media ids pass.
                                columns0 = HashMap<String, TableInfo.Column>(2)
                                columns0["queueId"] = TableInfo.Column("queueId", "INTEGER", true, 1, null, 1)
                                columns0["mediaId"] = TableInfo.Column("mediaId", "INTEGER", true, 0, null, 1)
                                foreignKeys0 = HashSet<TableInfo.ForeignKey>(0)
                                indices0 = HashSet<TableInfo.Index>(0)
                                val _existingQueue = TableInfo("queue", columns0, foreignKeys0, indices0)
                                val _infoQueue = TableInfo.read(db, "queue")
                                if (_existingQueue != _infoQueue) {
                                    return ValidationResult(
                                        false,
                                        "queue(nt.test.musicplayerx.data.db.Queue).\n Expected:\n" + _existingQueue + "\n Found:\n" + _infoQueue
                                    )
                                } else {
                                    // Nine video columns, with contentUri and resolution expected
                                    // as nullable.
                                    columns0 = HashMap<String, TableInfo.Column>(9)
                                    columns0["mediaId"] = TableInfo.Column("mediaId", "INTEGER", true, 1, null, 1)
                                    columns0["title"] = TableInfo.Column("title", "TEXT", true, 0, null, 1)
                                    columns0["path"] = TableInfo.Column("path", "TEXT", true, 0, null, 1)
                                    columns0["size"] = TableInfo.Column("size", "INTEGER", true, 0, null, 1)
                                    columns0["dateModified"] = TableInfo.Column("dateModified", "INTEGER", true, 0, null, 1)
                                    columns0["duration"] = TableInfo.Column("duration", "INTEGER", true, 0, null, 1)
                                    columns0["contentUri"] = TableInfo.Column("contentUri", "TEXT", false, 0, null, 1)
                                    columns0["folder"] = TableInfo.Column("folder", "TEXT", true, 0, null, 1)
                                    columns0["resolution"] = TableInfo.Column("resolution", "TEXT", false, 0, null, 1)
                                    foreignKeys0 = HashSet<TableInfo.ForeignKey>(0)
                                    indices0 = HashSet<TableInfo.Index>(0)
                                    val _existingVideoEntity = TableInfo("video", columns0, foreignKeys0, indices0)
                                    val _infoVideoEntity = TableInfo.read(db, "video")
                                    if (_existingVideoEntity != _infoVideoEntity) {
                                        return ValidationResult(
                                            false,
                                            "video(nt.test.musicplayerx.data.db.Video).\n Expected:\n" + _existingVideoEntity + "\n Found:\n" + _infoVideoEntity
                                        )
                                    } else {
                                        // recent_video expects mediaId as its only key column and
                                        // lastPlayed as a NOT NULL integer.
                                        columns0 = HashMap<String, TableInfo.Column>(2)
                                        columns0["mediaId"] = TableInfo.Column("mediaId", "INTEGER", true, 1, null, 1)
                                        columns0["lastPlayed"] = TableInfo.Column("lastPlayed", "INTEGER", true, 0, null, 1)
                                        foreignKeys0 = HashSet<TableInfo.ForeignKey>(0)
                                        indices0 = HashSet<TableInfo.Index>(0)
                                        val _existingRecentVideoEntity = TableInfo("recent_video", columns0, foreignKeys0, indices0)
                                        val _infoRecentVideoEntity = TableInfo.read(
                                            db,
                                            "recent_video"
                                        )
                                        if (_existingRecentVideoEntity != _infoRecentVideoEntity) {
                                            return ValidationResult(false,
                                                "recent_video(nt.test.musicplayerx.data.db.RecentVideo).\n Expected:\n" + _existingRecentVideoEntity + "\n Found:\n" + _infoRecentVideoEntity)
                                        } else {
                                            // Genre shares the id, name and path shape with artist
                                            // and album.
                                            columns0 = HashMap<String, TableInfo.Column>(3)
                                            columns0["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
                                            columns0["name"] = TableInfo.Column("name", "TEXT", true, 0, null, 1)
                                            columns0["path"] = TableInfo.Column("path", "TEXT", true, 0, null, 1)
                                            foreignKeys0 = HashSet<TableInfo.ForeignKey>(0)
                                            indices0 = HashSet<TableInfo.Index>(0)
                                            val _existingGenreEntity = TableInfo("genre", columns0, foreignKeys0, indices0)
                                            val _infoGenreEntity = TableInfo.read(db, "genre")
                                            if (_existingGenreEntity != _infoGenreEntity) {
                                                return ValidationResult(
                                                    false,
                                                    "genre(nt.test.musicplayerx.data.db.Genre).\n Expected:\n" + _existingGenreEntity + "\n Found:\n" + _infoGenreEntity
                                                )
                                            } else {
                                                // Folder adds isHidden as a NOT NULL integer to that
                                                // shape, giving four columns.
                                                columns0 = HashMap<String, TableInfo.Column>(4)
                                                columns0["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
                                                columns0["name"] = TableInfo.Column("name", "TEXT", true, 0, null, 1)
                                                columns0["path"] = TableInfo.Column("path", "TEXT", true, 0, null, 1)
                                                columns0["isHidden"] = TableInfo.Column("isHidden", "INTEGER", true, 0, null, 1)
                                                foreignKeys0 = HashSet<TableInfo.ForeignKey>(0)
                                                indices0 = HashSet<TableInfo.Index>(0)
                                                val _existingFolderEntity = TableInfo("folder", columns0, foreignKeys0, indices0)
                                                val _infoFolderEntity =
                                                    TableInfo.read(db, "folder")
                                                if (_existingFolderEntity != _infoFolderEntity) {
                                                    return ValidationResult(false,
                                                        "folder(nt.test.musicplayerx.data.db.Folder).\n Expected:\n" + _existingFolderEntity + "\n Found:\n" + _infoFolderEntity)
                                                } else {
                                                    // Returned only when all ten media tables match; no
                                                    // message is attached on success.
                                                    return ValidationResult(true, null)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
