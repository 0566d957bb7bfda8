package web.callbacks

/** The delayed steps of the screens, all in one kind switch. */
typealias DelayedActionRunnable = app.concurrent.DelayedActionRunnable
