package app.base

import android.os.Bundle

class ActionCallback(private val kind: Int, private val action: (() -> Unit)?) : (Int, Bundle?) -> Unit {

    // Kinds 0 to 2 always carry an action; the others may come without one.
    fun runAction() {
        when (kind) {
            // For kinds 0 to 2 a null action throws NullPointerException instead of being skipped.
            0, 1, 2 -> action!!.invoke()
            else -> action?.invoke()
        }
    }

    /**
     * The code and extras are ignored.
     */
    override fun invoke(code: Int, extras: Bundle?) {
        runAction()
    }
}
