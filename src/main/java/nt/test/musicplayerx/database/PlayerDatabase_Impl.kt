/*
 * Gives Room this database's setup: the ten table names it watches for changes, an open helper
 * that builds the schema through SchemaCallback, no auto-migrations and one type-converter entry.
 * It also hands out a single PlaylistSongDao per database instance. Room calls the create and get
 * methods while it builds the database, and playerDao() can then be called from several threads.
 */
package nt.test.musicplayerx.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.playlist.dao.DataStoreProvider
import app.playlist.dao.PlaylistSongDao
import app.db.schema.SchemaCallback
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet

class PlayerDatabase_Impl : PlayerDatabase() {
    @Volatile
    @JvmField
    var playerDao: PlaylistSongDao? = null

    public override fun createInvalidationTracker(): InvalidationTracker {
        val hashMap = HashMap<String, String>(0)
        val hashMap2 = HashMap<String, Set<String>>(0)
        // Any write to one of these ten tables notifies observers of that name, and both maps are
        // empty, so no view or shadow-table names are mapped.
        return InvalidationTracker(this, hashMap, hashMap2, "song", "artist", "album", "playlist", "playlist_and_songs", "queue", "video", "recent_video", "genre", "folder")
    }

    public override fun createOpenHelper(configuration: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // RoomOpenHelper checks the stored schema against the two hash strings when it opens the
        // file, and it runs SchemaCallback with this database and the values 6 and 1.
        val databaseConfig = SupportSQLiteOpenHelper.Configuration(configuration.context, configuration.name, RoomOpenHelper(configuration, SchemaCallback(this, 6, 1), "9c9897f632b4e2a55820de39bcba71a1", "93d8fb7470a7a1c1e0db36d0d845fdfc"), false)
        return configuration.sqliteOpenHelperFactory.create(databaseConfig)
    }

    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        // Returns an empty list, so Room applies no automatic migrations.
        return Arrays.asList(*arrayOf<Migration>())
    }

    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        return HashSet()
    }

    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val hashMap = HashMap<Class<*>, List<Class<*>>>()
        // DataStoreProvider is listed with an empty list, so Room expects no converter instances
        // for it.
        hashMap[DataStoreProvider::class.java] = emptyList()
        return hashMap
    }

    override fun playerDao(): DataStoreProvider {
        // The fast path reads the volatile field without a lock, and the locked re-check stops two
        // threads that both saw null from each building a DAO.
        if (this.playerDao != null) {
            return this.playerDao!!
        }
        synchronized(this) {
            if (this.playerDao == null) {
                this.playerDao = PlaylistSongDao(this)
            }
            return this.playerDao!!
        }
    }
}
