package app.ui.binders

import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.s_2
import app.util.ActivityHelper
import nt.test.musicplayerx.data.Media

/**
 * Maps the received MediaItems to Media and passes them to onResult; kind picks how each overload
 * behaves.
 */
class ResultCallback(
    private val onResult: (List<Media>) -> Unit,
    private val kind: Int
) : s_2() {
    /**
     * Every kind maps and delivers the children; only kind 1 catches an exception thrown by the
     * mapping or by onResult and just prints it.
     */
    override fun a(parentId: String, children: ArrayList<MediaItem>) {
        when (kind) {
            0 -> {
                onResult.invoke(
                    children.map { ActivityHelper.fromMediaItem(it) }
                )
            }

            1 -> {
                try {
                    onResult.invoke(
                        children.map { ActivityHelper.fromMediaItem(it) }
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            2 -> {
                onResult.invoke(
                    children.map { ActivityHelper.fromMediaItem(it) }
                )
            }

            3 -> {
                onResult.invoke(
                    children.map { ActivityHelper.fromMediaItem(it) }
                )
            }

            4 -> {
                onResult.invoke(
                    children.map { ActivityHelper.fromMediaItem(it) }
                )
            }

            else -> {
                onResult.invoke(
                    children.map { ActivityHelper.fromMediaItem(it) }
                )
            }
        }
    }

    /**
     * Only kind 0 delivers results from this overload; any other kind drops them.
     */
    override fun b(parentId: String, children: List<MediaItem>, options: Bundle) {
        when (kind) {
            0 -> {
                val arrayList = children.map { ActivityHelper.fromMediaItem(it) }
                onResult.invoke(arrayList)
            }

            else -> {

            }
        }
    }
}
