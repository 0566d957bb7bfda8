package app.media

/** Subscription callback that maps a browser's children to media for a list screen. */
typealias ChildrenCallback = app.ui.binders.ResultCallback
