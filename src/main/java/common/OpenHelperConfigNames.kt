package common

import androidx.sqlite.db.SupportSQLiteOpenHelper

/** SupportSQLiteOpenHelper.Configuration's allowDataLossOnRecovery. */
val SupportSQLiteOpenHelper.Configuration.allowDataLoss: Boolean
    get() = allowDataLossOnRecovery
