/*
 * Compares two Media items on one of four fields picked from kind, then flips the sign for the
 * descending kinds.
 */
package app.sort

import nt.test.musicplayerx.data.Media

/**
 * Order of a video list as the video queries sort it: kind 5..8 ascending, 9..12 descending, by
 * title, date modified, duration or size (the sort types 0..3); titles compare case-insensitively.
 */
class MediaComparator(private val kind: Int) : Comparator<Media> {
    override fun compare(a: Media, b: Media): Int {
        val ascending = kind < 9
        // For example, kind 10 gives (10 - 5) % 4 = 1, which selects dateModified, and 10 ≥ 9
        // makes it descending. Kind 7 gives 2, so duration ascending. Kotlin's % keeps the sign,
        // so kind 3 gives -2, which falls to size.
        val result = when ((kind - 5) % 4) {
            // Case is ignored, so "apple" and "Apple" compare equal.
            0 -> a.title.compareTo(b.title, ignoreCase = true)
            1 -> compareValues(a.dateModified, b.dateModified)
            2 -> compareValues(a.duration, b.duration)
            else -> compareValues(a.size, b.size)
        }
        // Negating the result reverses the order; ties stay 0.
        return if (ascending) result else -result
    }
}
