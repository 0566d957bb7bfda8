/*
 * Extension members that expose library internals of ExoPlayer, Glide and Material under the names
 * TypedHolder uses. Private fields are read by reflection through fieldOf, which looks up the
 * field by name on the declaring class and makes it accessible on every call; getDeclaredField
 * throws NoSuchFieldException when no field has that name. Writes always go through the library's
 * own setters, so the setters' checks, such as the clamping of the alpha distances, still apply.
 * The GifHeaderParser pair can only be set to null, and reading either one throws.
 */
package app.media2

import android.os.Handler
import audio.AudioRenderer
import com.bumptech.glide.gifdecoder.GifHeaderParser
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import com.google.android.exoplayer2.util.ParsableByteArray
import com.google.android.material.behavior.SwipeDismissBehavior
import shared.EventDispatcher

// The library members TypedHolder reads under other names. Fields the libraries keep private or
// package-private are read as the library itself reads them; writes go through their setters.

private fun fieldOf(owner: Class<*>, name: String, target: Any): Any? =
    owner.getDeclaredField(name).also { it.isAccessible = true }.get(target)

/** ParsableByteArray.getData(). */
val ParsableByteArray.bytes: ByteArray
    get() = data

/** Id3Decoder.decode(data, size), size first. */
fun Id3Decoder.decode(size: Int, data: ByteArray): Metadata? = decode(data, size)

/** GifHeaderParser.clear() sets the raw data and the header to null; only null can be set. */
var GifHeaderParser.buffer: Nothing?
    get() = throw UnsupportedOperationException("GifHeaderParser's data is private")
    set(@Suppress("UNUSED_PARAMETER") value) = clear()

/**
 * Like buffer, setting this calls clear(), so setting either property resets both the raw data and
 * the header.
 */
var GifHeaderParser.header: Nothing?
    get() = throw UnsupportedOperationException("GifHeaderParser's header is private")
    set(@Suppress("UNUSED_PARAMETER") value) = clear()

/** SwipeDismissBehavior's alpha start distance (setStartAlphaSwipeDistance clamps to 0..1). */
var SwipeDismissBehavior<*>.f: Float
    get() = fieldOf(SwipeDismissBehavior::class.java, "alphaStartSwipeDistance", this) as Float
    set(value) = setStartAlphaSwipeDistance(value)

/** SwipeDismissBehavior's alpha end distance. */
var SwipeDismissBehavior<*>.g: Float
    get() = fieldOf(SwipeDismissBehavior::class.java, "alphaEndSwipeDistance", this) as Float
    set(value) = setEndAlphaSwipeDistance(value)

/** SwipeDismissBehavior's swipe direction (0 start to end, 1 end to start, 2 any). */
var SwipeDismissBehavior<*>.d: Int
    get() = fieldOf(SwipeDismissBehavior::class.java, "swipeDirection", this) as Int
    set(value) = setSwipeDirection(value)

/** MediaCodecAudioRenderer's event dispatcher. */
val AudioRenderer.eventDispatcher: EventDispatcher
    get() = fieldOf(AudioRenderer::class.java, "eventDispatcher", this) as EventDispatcher

/** The event dispatcher's handler (null when no listener was given one). */
val EventDispatcher.handler: Handler?
    get() = fieldOf(EventDispatcher::class.java, "handler", this) as Handler?
