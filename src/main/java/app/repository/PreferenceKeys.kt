/*
 * Creates five MusicDatabaseMigration objects once, on first use of the object, and exposes them
 * as static fields for the database builder.
 */
package app.repository

import app.db.schema.MusicDatabaseMigration

/**
 * The player database's schema steps 1→2 … 5→6, registered on the Room builder.
 */
object PreferenceKeys {
    @JvmField
    val migration1 = MusicDatabaseMigration(7)

    @JvmField
    val migration2 = MusicDatabaseMigration(8)

    @JvmField
    val migration3 = MusicDatabaseMigration(9)

    @JvmField
    val migration4 = MusicDatabaseMigration(10)

    @JvmField
    val migration5 = MusicDatabaseMigration(11)
}
