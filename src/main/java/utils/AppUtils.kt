package utils

/** app.media.AppUtils under the import ActionClickListener uses. */
typealias AppUtils = app.media.AppUtils
