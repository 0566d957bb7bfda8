/*
 * Adapts a two-argument result handler into a call that passes the stored Long to callback, when
 * one is set.
 */
package app.base

import android.os.Bundle
import kotlin.jvm.internal.Lambda

import functions.BiArgCallback
import functions.Callback

internal class LongCallbackBundle(
    private val l: Long,
    private val callback: Callback<Long>?
) : Lambda<Any>(2), BiArgCallback<Any, Any?> {
    override fun invoke(p1: Any, p2: Any?): Any {
        // Throws unless p1 is an Int; p2 may be null.
        p1 as Int
        p2 as Bundle?
        callback?.invoke(l)
        return Unit
    }
}
