/*
 * Forwards to ContextCompat, returning PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
 */
package compat

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * The permission check the library sync calls (ContextCompat.checkSelfPermission).
 */
object PermissionUtils {
    fun checkSelfPermission(context: Context, permission: String): Int =
        ContextCompat.checkSelfPermission(context, permission)
}
