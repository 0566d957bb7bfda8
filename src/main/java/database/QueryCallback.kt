package database

/** A Room query whose arguments are bound when its cursor is built (ListItemBinder mode 0). */
typealias QueryCallback = androidx.sqlite.db.SupportSQLiteQuery
