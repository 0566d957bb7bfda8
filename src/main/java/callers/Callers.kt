/*
 * Plain data classes that describe the callers of the media service.
 */
package callers

/** A caller let in by its signing certificate (PackageValidator.allowedCallers). */
data class AllowedCaller(val name: String, val packageName: String, val signatures: Set<KnownSignature>)

/**
 * Data-class equality lets AllowedCaller's signatures Set hold each signature-and-flag pair once.
 */
data class KnownSignature(val signature: String, val release: Boolean)

/** What MediaPlayerService.getRoot learns about a connecting package. */
data class CallerPackageInfo(
    val name: String,
    val packageName: String,
    val uid: Int,
    val signature: String?,
    val permissions: Set<String>
)
