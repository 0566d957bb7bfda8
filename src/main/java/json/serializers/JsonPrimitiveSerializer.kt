/*
 * Serializes JSON primitives. Decoding reads a whole JSON element and rejects anything that is not
 * a primitive. Encoding dispatches on the value: JsonNull goes to the null serializer, and
 * everything else goes to the literal serializer.
 */
package json.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecodingException

object JsonPrimitiveSerializer : KSerializer<JsonPrimitive> {

  @OptIn(InternalSerializationApi::class)
  override val descriptor: SerialDescriptor =
    buildSerialDescriptor("kotlinx.serialization.json.JsonPrimitive", PrimitiveKind.STRING)

  override fun deserialize(decoder: Decoder): JsonPrimitive {
    val element = decoder.verifyJsonDecoder().decodeJsonElement()
    // Objects or arrays fail here with -1 as the position, and their class and text are included
    // in the exception.
    if (element !is JsonPrimitive) throw JsonDecodingException(-1, "Unexpected JSON element, expected JsonPrimitive, had ${element::class}", element.toString())
    return element
  }

  override fun serialize(encoder: Encoder, value: JsonPrimitive) {
    encoder.verifyJsonEncoder()
    // Any value that is not JsonNull is handed to the literal serializer as a JsonLiteral.
    when (value) {
      is JsonNull -> encoder.encodeSerializableValue( JsonNullSerializer, JsonNull)
      else -> encoder.encodeSerializableValue(JsonLiteralSerializer, value as JsonLiteral)
    }
  }
}
