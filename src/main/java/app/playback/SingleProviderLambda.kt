package app.playback

import android.app.Application
import android.content.Context
import android.os.Bundle
import app.helper.ActivityHelper
import ce.a_2
import app.scope.b_2

/**
 * Shared two-argument lambda: kinds 0, 1 and 2 take an index and a bundle and
 * call [ActivityHelper.start]; kind 3 provides the context as an
 * [Application], any other kind the context itself.
 */
class SingleProviderLambda(
    private val context: Context,
    private val kind: Int
) : (Any?, Any?) -> Any {
    override fun invoke(first: Any?, second: Any?): Any = when (kind) {
        // Kinds 0, 1 and 2 behave the same; first must be a Number, or the cast throws before
        // start runs.
        0 -> {
            (first as Number).toInt()
            second as Bundle?
            ActivityHelper.start(context)
            Unit
        }
        1 -> {
            (first as Number).toInt()
            second as Bundle?
            ActivityHelper.start(context)
            Unit
        }
        2 -> {
            (first as Number).toInt()
            second as Bundle?
            ActivityHelper.start(context)
            Unit
        }
        3 -> {
            // These casts throw ClassCastException on wrong argument types even though the values
            // are never used.
            first as b_2
            second as a_2
            // Kind 3 throws ClassCastException when the context is not an Application.
            context as Application
        }
        else -> {
            first as b_2
            second as a_2
            // Any kind other than 0 to 3, including negative ones, returns the context unchanged.
            context
        }
    }
}
