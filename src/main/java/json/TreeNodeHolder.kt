package json

/** The JSON tree encoder's object content: elements stored under their keys (n_2 modes 10-11). */
typealias TreeNodeHolder = MutableMap<String, kotlinx.serialization.json.JsonElement>
