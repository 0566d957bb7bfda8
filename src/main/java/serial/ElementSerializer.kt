package serial

/** A kotlinx.serialization serializer of any type. */
typealias ElementSerializer = kotlinx.serialization.KSerializer<*>
