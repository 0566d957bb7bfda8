/*
 * Serializes ULong through an inline descriptor wrapping a signed long primitive.
 */
package app.support

import builders.DescriptorBuilders
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ULongSerializer : KSerializer<ULong> {
    override val descriptor = DescriptorBuilders.inlinePrimitive("kotlin.ULong", LongPrimitiveSerializer)
    /**
     * toULong and toLong reinterpret the same 64 bits, so ULong.MAX_VALUE is written as -1 and
     * read back unchanged.
     */
    override fun deserialize(decoder: Decoder): ULong = decoder.decodeInline(descriptor).decodeLong().toULong()
    override fun serialize(encoder: Encoder, value: ULong) {
        encoder.encodeInline(descriptor).encodeLong(value.toLong())
    }
}
