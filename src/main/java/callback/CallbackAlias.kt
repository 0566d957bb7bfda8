package callback

/** The untyped one-argument callback (functions.Callback) under the package some callers import. */
typealias Callback = functions.Callback
