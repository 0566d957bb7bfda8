package serializers

/** A serializer of any type. */
typealias ElementSerializer = kotlinx.serialization.KSerializer<*>

/** A Pair/Triple serializer (its element serializers are read through its descriptor). */
typealias PairSerializerHolder = kotlinx.serialization.KSerializer<*>
