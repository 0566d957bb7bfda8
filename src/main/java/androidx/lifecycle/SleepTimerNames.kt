package androidx.lifecycle

/** The custom sleep timer dialog starts the timer under this name. */
fun app.base.PlayerViewModel.setSleepTimer(minutes: Int) = startSleepTimer(minutes)
