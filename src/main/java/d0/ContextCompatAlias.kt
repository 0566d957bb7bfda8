package d0

/** AndroidX ContextCompat under the short name its callers use. */
typealias k_2 = androidx.core.content.ContextCompat
