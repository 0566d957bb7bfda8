/*
 * Wraps a string-keyed map as a JsonElement. Map reads, equality and hash all go to content, and
 * toString prints {key:value,...} with unquoted keys.
 */
package json.serializers

class ReadOnlyJsonMap(val content: Map<String, JsonElement>) : JsonElement(), Map<String, JsonElement> by content {

  override fun equals(other: Any?): Boolean = content == other
  override fun hashCode(): Int = content.hashCode()
  override fun toString(): String = content.entries.joinToString(
    separator = ",",
    prefix = "{",
    postfix = "}",
    transform = { (key, value) -> "$key:$value" }
  )
}
