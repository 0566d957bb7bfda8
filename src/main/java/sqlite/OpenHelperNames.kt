package sqlite

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import holder.RefHolder

/** The open helper's configuration (context, name, callback, no-backup and data-loss flags). */
typealias OpenHelperConfig = SupportSQLiteOpenHelper.Configuration

/** Room's framework open helper for the database file [name] ([name] is already the full path when given). */
@Suppress("UNUSED_PARAMETER")
fun OpenHelper(
    context: Context, name: String?, ref: RefHolder, callback: SupportSQLiteOpenHelper.Callback, allowDataLossOnRecovery: Boolean
): SupportSQLiteOpenHelper = FrameworkSQLiteOpenHelperFactory().create(
    SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(callback)
        .allowDataLossOnRecovery(allowDataLossOnRecovery).build()
)
