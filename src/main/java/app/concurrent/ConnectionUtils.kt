/*
 * An object of static helpers. One reads a whole file as text after guessing its charset from the
 * bytes. The other wraps a serializer in its nullable form.
 */
package app.concurrent

import java.io.File
import java.nio.charset.Charset
import org.mozilla.universalchardet.UniversalDetector
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

/** Helpers gathered under one name; here the text reader of lyrics files. */
object ConnectionUtils {

    /**
     * The file's text in the charset its bytes show (juniversalchardet's detector), so lyrics
     * saved in a legacy encoding such as windows-1251 or GB18030 read correctly. UTF-8 when the
     * detector finds nothing.
     */
    @JvmStatic
    fun readFileText(file: File): String {
        // The whole file is read into memory once, and the same bytes feed both the detector and
        // the final decoding.
        val bytes = file.readBytes()
        val detector = UniversalDetector()
        detector.handleData(bytes, 0, bytes.size)
        // dataEnd tells the detector that no more input is coming; detectedCharset is read only
        // after that.
        detector.dataEnd()
        val name = detector.detectedCharset
        // A null result, or a name this JVM does not support, falls back to UTF-8.
        val charset = if (name != null && Charset.isSupported(name)) Charset.forName(name) else Charsets.UTF_8
        return String(bytes, charset)
    }

    /** kotlinx.serialization's nullable form of [serializer]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun toNullable(serializer: KSerializer<*>): KSerializer<*> = (serializer as KSerializer<Any>).nullable
}
