package app.media

/** The top-level form VideoObserver imports for AppUtils.logMessage. */
fun logMessage(msg: String) = AppUtils.logMessage(msg)
