package j9

/** The delayed steps of the screens, all in one kind switch. */
typealias DelayedActionRunnable = app.concurrent.DelayedActionRunnable
