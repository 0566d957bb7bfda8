/*
 * Gathers what a caller check needs when it is built: the application-level context and its
 * PackageManager, an empty allow list, and a per-package verdict cache that starts empty. It also
 * computes the platform package's certificate hash once, at construction.
 */
package androidx.fragment.app

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import callers.AllowedCaller
import java.security.MessageDigest

/**
 * The app's check of MediaBrowser callers (used by MediaPlayerService.getRoot, which holds the
 * rules): caches verdicts per package, knows the platform's signature hash and the allow-listed
 * callers (none are listed).
 */
class PackageValidator(context: Context) {
    /**
     * Using applicationContext keeps the validator from holding on to an activity or service
     * context.
     */
    val context: Context = context.applicationContext
    val packageManager: PackageManager = this.context.packageManager
    val allowedCallers: Map<String, AllowedCaller> = emptyMap()
    val checkedCallers: MutableMap<String, Pair<Int, Boolean>> = mutableMapOf()

    @Suppress("DEPRECATION")
    @SuppressLint("PackageManagerGetSignatures")
    val platformSignature: String? = try {
        // singleOrNull yields null when the platform package reports zero or several signatures,
        // which leaves platformSignature null.
        packageManager.getPackageInfo("android", PackageManager.GET_SIGNATURES).signatures
            ?.singleOrNull()?.let { certificateHash(it.toByteArray()) }
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    /**
     * Example: a 32-byte SHA-256 digest becomes 32 lowercase hex pairs joined by colons, 95
     * characters in all.
     */
    companion object {
        /** SHA-256 of a signing certificate as colon-separated hex pairs. */
        @JvmStatic
        fun certificateHash(certificate: ByteArray): String =
            MessageDigest.getInstance("SHA-256").digest(certificate)
                .joinToString(":") { "%02x".format(it) }
    }
}
