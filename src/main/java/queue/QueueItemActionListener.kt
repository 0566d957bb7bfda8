/*
 * Callback with the chosen option code, the item's media and a favourite flag that may be null.
 */
package queue

import nt.test.musicplayerx.data.Media

/** Told by [QueueOptionsSheet] which option was chosen for its queue item. */
interface QueueItemActionListener {
    fun onItemAction(action: Int, currentMedia: Media, isFavourite: Boolean?)
}
