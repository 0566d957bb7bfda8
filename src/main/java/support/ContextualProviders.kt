/*
 * Looks up a contextual provider and returns it only when it is a KSerializer.
 */
package support

import kotlinx.serialization.KSerializer

/**
 * kotlinx.serialization's contextual provider lookup (internal there) under the name
 * PolymorphicSerializerRegistry calls: a registered serializer is returned, anything else is none.
 */
object ContextualProviders {
    /**
     * The as? cast gives null, without throwing, for null or for any value that is not a
     * KSerializer.
     */
    fun unwrap(provider: Any?): KSerializer<*>? = provider as? KSerializer<*>
}
