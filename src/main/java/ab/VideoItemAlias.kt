package ab

/** The video row (model.VideoItem) under the import form UpdateMediaCoroutine uses. */
typealias VideoItem = model.VideoItem
