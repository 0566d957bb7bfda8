/*
 * Resolves a bean to one shared value. resolve fills the field under this object's lock, so
 * concurrent first calls build it only once. After that, create returns the stored value instead
 * of building again.
 */
package app.di.instance

import app.di.context.InstanceContext
import app.registry.LanguageSource

class SingleInstance<T>(beanDefinition: LanguageSource<T>) : Instance<T>(beanDefinition) {

    private var instance: T? = null

    override fun resolve(context: InstanceContext): T {
        // Creates the instance at most once while holding this object's lock.
        val block = { if (instance == null) instance = create(context) }
        synchronized(this) {
            block()
        }
        return instance?.let {
            it
        }
            ?: throw IllegalStateException("Single instance created couldn't return value")
    }

    /**
     * While the field is still empty this defers to the base create; once it holds a value, that
     * same value is returned.
     */
    override fun create(context: InstanceContext): T {
        val current = instance
        return if (current == null) {
            super.create(context)
        } else {
            current ?: throw IllegalStateException("Single instance created couldn't return value")
        }
    }

}
