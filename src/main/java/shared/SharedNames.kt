/*
 * Short names for ExoPlayer's audio event dispatcher, plus a byte-level Reader contract and an
 * exception type for a stream that ends early.
 */
package shared

import java.io.IOException

/** ExoPlayer's audio event dispatcher (its handler posts to the renderer's listener). */
typealias EventDispatcher = com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher

/** Glide's DefaultImageHeaderParser.Reader.EndOfFileException: the stream ended before a byte. */
class EndOfDataException : IOException("Unexpectedly reached end of a file")

/** Glide's DefaultImageHeaderParser.Reader: reads an image header from a stream (TypedHolder). */
interface Reader {
    @Throws(IOException::class)
    fun readFully(byteCount: Int, buffer: ByteArray): Int

    @Throws(IOException::class)
    fun skip(byteCount: Long): Long

    /**
     * A Short holds the full 0..255 range of an unsigned byte; Kotlin's signed Byte stops at 127.
     */
    @Throws(IOException::class)
    fun readUnsignedByte(): Short

    /**
     * An Int holds the full 0..65535 range of an unsigned 16-bit value.
     */
    @Throws(IOException::class)
    fun readUnsignedShort(): Int
}
