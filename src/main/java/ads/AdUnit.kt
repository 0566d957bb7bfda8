package ads

/** The ad callbacks carry the placement under this name. */
typealias AdUnit = AdPlacement
