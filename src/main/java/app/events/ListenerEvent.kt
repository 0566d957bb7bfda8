package app.events

/** An event dispatched to each listener of an ExoPlayer ListenerSet. */
typealias ListenerEvent<T> = com.google.android.exoplayer2.util.ListenerSet.Event<T>
