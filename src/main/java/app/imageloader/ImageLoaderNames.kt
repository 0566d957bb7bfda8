/*
 * Gives ExoPlayer's byte buffer and error log shorter local names.
 */
package app.imageloader

/** ExoPlayer's ParsableByteArray (TypedHolder kind 10 peeks ID3 headers into it). */
typealias ParsableBytes = com.google.android.exoplayer2.util.ParsableByteArray

/** ExoPlayer's Log. */
object Logger {
    /**
     * JvmStatic lets Java callers write Logger.error without INSTANCE.
     */
    @JvmStatic
    fun error(tag: String, message: String, throwable: Throwable?) =
        com.google.android.exoplayer2.util.Log.e(tag, message, throwable)
}
