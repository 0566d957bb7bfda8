/*
 * An interface that the rename and delete flows report through. Implementers supply the media, its
 * origin and a message sink.
 */
package app.base

import nt.test.musicplayerx.data.Media

/**
 * A video rename or delete in progress: the video, the new name, and where its messages go.
 */
interface VideoActionHandler {
    val media: Media
    val fromWhere: String

    fun showMessage(message: String)

    /**
     * By default an error is shown the same way as any message, and implementers may override it.
     */
    fun showError(message: String) = showMessage(message)
}
