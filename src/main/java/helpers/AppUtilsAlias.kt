package helpers

/** The name NewSettings imports for app.media.AppUtils. */
typealias AppUtils = app.media.AppUtils
