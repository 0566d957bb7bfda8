/*
 * Describes JSON objects as a map from string keys to JSON elements, borrowing every descriptor
 * member from the map serializer except the serial name.
 */
package json.serializers

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor

object JsonObjectDescriptor : SerialDescriptor by MapSerializer(String.serializer(), JsonElementSerializer).descriptor {
  @ExperimentalSerializationApi
  override val serialName: String = "kotlinx.serialization.json.JsonObject"
}
