/*
 * Routes Handler messages to one of two owners chosen by kind. Kind 0 flushes the pending results
 * of a QueueHolder's listeners to its dialog. Any other kind treats the owner as an ArtworkLoader:
 * message 1 applies a decoded bitmap and message 0 clears the target.
 */
package app.imageloader

import android.graphics.Bitmap
import android.os.Handler
import android.os.Message

import app.receiver.ValidationResult

import artwork.ArtworkLoader

import java.util.concurrent.CopyOnWriteArraySet

import util.QueueHolder

class DispatchHandler(val owner: Any, val kind: Int): Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        when(kind) {
            0 -> {
                val viewHolder = owner as QueueHolder
                for (listener in viewHolder.listeners as CopyOnWriteArraySet<ListItemCallback>) {
                    val dialog = viewHolder.dialog as MediaOptionsDialog
                    // Only listeners still pending and not cancelled dispatch. Their result is
                    // swapped for ValidationResult(5) and pending is cleared before dispatch, so a
                    // later flush skips them.
                    if (!listener.cancelled && listener.pending) {
                        val result = listener.result
                        val mode = result.build()
                        listener.result = ValidationResult(5)
                        listener.pending = false
                        dialog.dispatch(listener.target, mode)
                    }
                    val handler = (viewHolder.observer as ObserverCallback).handler
                    // stop here when another flush is already queued
                    if (handler.hasMessages(0)) {
                        break
                    }
                }
                return true
            } else -> {
                val viewHolder = owner as ArtworkLoader
                var handled = false
                when (msg.what) {
                    1 -> {
                        val target = viewHolder.target
                        // The bitmap is applied only when msg.arg1 matches the loader's current
                        // requestId. For example, arg1 3 against requestId 4 means an older
                        // request, so it is dropped.
                        if (target != null && viewHolder.loading && viewHolder.requestId == msg.arg1) {
                            viewHolder.applyBitmap(target, msg.obj as Bitmap)
                        }
                        handled = true
                    }

                    0 -> {
                        val t = viewHolder.target
                        if (t != null) {
                            viewHolder.applyBitmap(t, null)
                        }
                        handled = true
                    }
                }
                // Any other message code returns false, so the Handler falls back to its own
                // handleMessage.
                return handled
            }
        }
    }
}
