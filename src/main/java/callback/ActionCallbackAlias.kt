package callback

/** The no-argument callback (functions.ActionCallback) under the package some callers import. */
typealias ActionCallback = functions.ActionCallback
