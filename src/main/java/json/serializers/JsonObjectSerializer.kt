/*
 * Reads and writes ReadOnlyJsonMap as a string-keyed map of JSON elements. Each direction first
 * makes its verify call. Deserialize decodes a plain map and wraps it, and serialize writes the
 * wrapper directly.
 */
package json.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object JsonObjectSerializer: KSerializer<ReadOnlyJsonMap> {
  override val descriptor: SerialDescriptor = JsonObjectDescriptor
  override fun deserialize(decoder: Decoder): ReadOnlyJsonMap {
    decoder.verifyJsonDecoder()
    return ReadOnlyJsonMap(MapSerializer(String.serializer(), JsonElementSerializer).deserialize(decoder))
  }
  override fun serialize(encoder: Encoder, value: ReadOnlyJsonMap) {
    encoder.verifyJsonEncoder()
    // The value can be passed straight to the map serializer because ReadOnlyJsonMap implements
    // Map by delegating to its content.
    MapSerializer(String.serializer(), JsonElementSerializer).serialize(encoder, value)
  }
}
