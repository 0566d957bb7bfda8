package app.db

/** The app's Room database. */
typealias AppDatabase = nt.test.musicplayerx.database.PlayerDatabase
