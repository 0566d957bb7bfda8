package elements

/** A kotlinx.serialization JSON tree element. */
typealias TreeElement = kotlinx.serialization.json.JsonElement
