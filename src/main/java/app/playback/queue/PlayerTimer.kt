package app.playback.queue

/** PlayerViewModel.startSleepTimer builds the sleep timer under this name. */
typealias PlayerTimer = SleepTimer
