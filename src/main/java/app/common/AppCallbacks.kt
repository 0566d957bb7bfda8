package app.common

// The name the home screen callbacks import for app.AppCallbacks.
typealias AppCallbacks = app.AppCallbacks
