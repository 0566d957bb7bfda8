package listeners

/** A role of the merged TypedHolder (the audio sink listener of kind 8); no member is overridden. */
interface Listener
