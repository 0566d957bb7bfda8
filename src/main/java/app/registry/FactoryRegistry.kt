/*
 * Collects instance factories for dependency injection: regular factories are keyed by a string
 * built from type, qualifier and scope, while single-instance factories go into a set. Identity
 * rests only on a random UUID made per registry, so two registries compare equal in practice only
 * when they are the same object.
 */
package app.registry

import app.di.instance.InstanceFactory
import app.di.instance.SingleInstance
import java.util.HashMap
import java.util.HashSet
import java.util.UUID
import java.util.ArrayList
import app.util.AppCallbacks

class FactoryRegistry(
    val enabled: Boolean
) {
    val uuid = UUID.randomUUID().toString()

    val componentFactories = HashSet<SingleInstance>()
    val factoriesByMapping = HashMap<String, InstanceFactory>()
    val pendingKeys = HashSet<Any>()
    val listeners = ArrayList<Any>()

    /**
     * A second factory with the same type, qualifier and scope replaces the first, as the map
     * keeps one entry per key.
     */
    fun registerFactory(instanceFactory: InstanceFactory) {
        val definition = instanceFactory.definition
        val key = AppCallbacks.mappingKey(definition.type, definition.qualifier, definition.scope)
        factoriesByMapping[key] = instanceFactory
    }

    fun registerComponentFactory(instanceFactory: SingleInstance) {
        componentFactories.add(instanceFactory)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val otherRegistry = other as FactoryRegistry

        return uuid == otherRegistry.uuid
    }

    override fun hashCode(): Int {
        return uuid.hashCode()
    }
}
