package json

/** A kotlinx.serialization JSON element. */
typealias JsonNode = kotlinx.serialization.json.JsonElement
