package dispatch

/** The app dispatchers under the package name some callers import. */
typealias AppDispatchers = app.concurrent.AppDispatchers
