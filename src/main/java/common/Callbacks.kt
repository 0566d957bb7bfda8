package common

/** Screen hooks the media observers' scan callbacks call before posting a new-media notification. */
object Callbacks {
    /** Set while a screen wants to hear of new media itself (audio found, video found); null: notify. */
    @JvmField
    var newMediaListener: ((Boolean, Boolean) -> Unit)? = null
}
