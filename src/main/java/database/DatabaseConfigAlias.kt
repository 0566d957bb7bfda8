package database

/** SupportSQLiteOpenHelper.Configuration (database/DatabaseConfig.kt is left out as a copy of it). */
typealias DatabaseConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration
