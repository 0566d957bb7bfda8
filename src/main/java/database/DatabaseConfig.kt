/*
 * Bundles a context, optional name, callback and no-backup flag; allowDataLoss is fixed at false.
 */
package database

import android.content.Context
import p1.t_2

class DatabaseConfig(
    val context: Context,
    val name: String?,
    val callback: t_2,
    val useNoBackupDirectory: Boolean
) {
    val allowDataLoss = false
}
