/*
 * Two Robolectric shadows and a helper that answer the parameter reads of Equalizer and BassBoost.
 * Each getDefaultParameter reads the key's first int in native order, returns the answer for a
 * known key as a buffer of shorts built by shorts(), and hands any other key to Robolectric's own
 * answer. The equalizer shadow also replaces the constructor so that it can record the audio
 * session before running the real one.
 */
package nt.test.musicplayerx.player

import android.media.audiofx.BassBoost
import android.media.audiofx.Equalizer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Optional
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers.ClassParameter
import org.robolectric.shadows.ShadowAudioEffect
import org.robolectric.shadows.ShadowEqualizer

/**
 * TEST-ONLY device stand-in: an equalizer effect as a device answers it. Robolectric's answers only
 * 5 bands and no presets; a device also tells its level range (-1500..1500 millibels), its presets
 * (Normal, Rock, Jazz) by name, and a flat level for a band nothing has set yet. What the app sets
 * (usePreset, setBandLevel) is kept and read back by ShadowAudioEffect. Keys and values are in the
 * native byte order, as AudioEffect writes them: 1 level range, 2 band level, 7 preset count, 8 and
 * an index a preset's name (ISO-8859-1, 0-ended).
 */
@Implements(Equalizer::class)
class PresetEqualizerShadow : ShadowEqualizer() {
    /**
     * Robolectric injects the Equalizer being shadowed; the constructor needs it to run the real
     * constructor on that object.
     */
    @RealObject
    private lateinit var real: Equalizer

    /** The audio session the equalizer was made on (Robolectric's own record misses Android 15's native setup). */
    var session = -1

    @Implementation
    protected fun __constructor__(priority: Int, audioSession: Int) {
        // Recorded before the real constructor runs, so the value is kept even if the native setup
        // records nothing.
        session = audioSession
        val int = Int::class.javaPrimitiveType
        // Both parameters are given as primitive int so the call matches Equalizer(int, int).
        Shadow.invokeConstructor(Equalizer::class.java, real, ClassParameter.from(int, priority), ClassParameter.from(int, audioSession))
    }

    override fun getDefaultParameter(parameter: ByteBuffer): Optional<ByteBuffer> {
        // duplicate() keeps the caller's buffer order unchanged while the key is read in native
        // order.
        val key = parameter.duplicate().order(ByteOrder.nativeOrder())
        val answer = when (key.getInt(0)) {
            1 -> shorts(-1500, 1500)
            // Every band answers level 0 regardless of which band is asked.
            2 -> shorts(0)
            7 -> shorts(PRESETS.size)
            // The int at offset 4 is the preset index: index 1 gives the bytes of "Rock" followed
            // by a zero byte; an index past the list throws.
            8 -> ByteBuffer.wrap((PRESETS[key.getInt(4)] + "\u0000").toByteArray(Charsets.ISO_8859_1))
            else -> return super.getDefaultParameter(parameter)
        }
        return Optional.of(answer)
    }

    companion object {
        /**
         * The order is the device's preset order: index 1 must stay "Rock", the row
         * EqualizerActivityTest taps.
         */
        val PRESETS = listOf("Normal", "Rock", "Jazz")
    }
}

/**
 * TEST-ONLY device stand-in: a bass boost that, as a device's, tells its strength (param 1, 0) before
 * any is set (Robolectric answers an unset short with 4 bytes, so reading the properties failed).
 */
@Implements(BassBoost::class)
class DeviceBassBoostShadow : ShadowAudioEffect() {
    /**
     * Key 1 answers one short of 0; every other key takes the parent's answer.
     */
    override fun getDefaultParameter(parameter: ByteBuffer): Optional<ByteBuffer> =
        if (parameter.duplicate().order(ByteOrder.nativeOrder()).getInt(0) == 1) Optional.of(shorts(0))
        else super.getDefaultParameter(parameter)
}

/**
 * Two bytes per value, each truncated to a short; flip sets the position to 0 and the limit to the
 * bytes written, so shorts(-1500, 1500) gives a 4-byte buffer ready to read.
 */
private fun shorts(vararg values: Int): ByteBuffer =
    ByteBuffer.allocate(values.size * 2).order(ByteOrder.nativeOrder()).apply { values.forEach { putShort(it.toShort()) }; flip() }
