/*
 * Factory contract that turns a database configuration into a SupportSQLiteOpenHelper.
 */
package sqlite

/** SupportSQLiteOpenHelper. */
typealias OpenHelper = androidx.sqlite.db.SupportSQLiteOpenHelper

/** SupportSQLiteOpenHelper.Factory (create) under the name AnalyticsConfigurator overrides. */
interface OpenHelperFactory {
    fun createWorker(configuration: database.DatabaseConfig): OpenHelper
}
