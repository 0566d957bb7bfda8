package blocks

/** The object TypedHolder kind 21 holds; no member of it is called. */
interface Block
