/*
 * Maps a QueueEntry's backgroundTop and backgroundBottom to start and end colour names.
 */
package nt.test.musicplayerx.ui.theme

import queue2.QueueEntry

/** The screen gradient's colours of a theme (the colours its preview, c_2.k0, draws). */
val QueueEntry.startColorRes: Int get() = backgroundTop

val QueueEntry.endColorRes: Int get() = backgroundBottom
