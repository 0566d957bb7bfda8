package android.support.v4.media.session

/** The media session type under the short name its callers import (MediaSessionCompat). */
typealias y_2 = MediaSessionCompat
