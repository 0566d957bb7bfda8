/*
 * All five maps point to the same empty map. resolveSerializer looks up the class in
 * class2ContextualFactory, which yields null while the map is empty, and passes the result to
 * ContextualProviders.unwrap.
 */
package app.serialization

import support.ContextualProviders
import kotlin.reflect.KClass

internal class PolymorphicSerializerRegistry {
    val class2ContextualFactory: Map<KClass<*>, Any> = emptyMap()

    val polyBase2Serializers: Map<KClass<*>, Any> = class2ContextualFactory
    val polyBase2DefaultSerializerProvider: Map<KClass<*>, Any> = polyBase2Serializers
    val polyBase2NamedSerializers: Map<KClass<*>, Any> = polyBase2DefaultSerializerProvider
    val polyBase2DefaultDeserializerProvider: Map<KClass<*>, Any> = polyBase2NamedSerializers

    fun resolveSerializer(kClass: KClass<*>,
        typeArgumentsSerializers: List<Any?>) {
        ContextualProviders.unwrap(class2ContextualFactory[kClass])
    }
}
