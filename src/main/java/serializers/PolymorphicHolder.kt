package serializers

/** kotlinx.serialization's PolymorphicSerializer. */
typealias PolymorphicHolder = kotlinx.serialization.PolymorphicSerializer<*>
