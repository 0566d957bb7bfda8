package analytics

/** The files importing analytics.AppUtils use the app's one helper object. */
typealias AppUtils = app.media.AppUtils
