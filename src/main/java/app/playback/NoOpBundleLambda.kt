package app.playback

import android.os.Bundle

/**
 * Callback taking an index and an optional bundle that does nothing;
 * shared instances exist for kinds 0 and 1.
 */
class NoOpBundleLambda(private val kind: Int) : (Int, Bundle?) -> Unit {
    /**
     * Every kind ignores both arguments, so the index and bundle are never read.
     */
    override fun invoke(index: Int, extras: Bundle?) { /* no-op */ }

    companion object {
        val ZERO_INSTANCE = NoOpBundleLambda(0)
        val ONE_INSTANCE = NoOpBundleLambda(1)
    }
}
