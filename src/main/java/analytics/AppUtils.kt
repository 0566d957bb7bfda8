package analytics

// The name several files import for app.media.AppUtils.
typealias AppUtils = app.media.AppUtils
