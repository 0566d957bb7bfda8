package ranges

/** The index range of a regex match. */
typealias MatchRange = kotlin.ranges.IntRange
