/*
 * Both aliases name the same type, so they can be used interchangeably.
 */
package concurrent

// The app dispatchers under the package names some callers import.
typealias AppDispatchers = app.concurrent.AppDispatchers
typealias DispatcherProvider = app.concurrent.AppDispatchers
