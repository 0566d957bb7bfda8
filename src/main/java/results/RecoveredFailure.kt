@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package results

/** kotlin's failed Result value (what createFailure returns). */
internal typealias RecoveredFailure = kotlin.Result.Failure
