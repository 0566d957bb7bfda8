/*
 * Resolves a bean by building a new value through create on every call, with nothing cached.
 */
package app.di.instance

import app.di.context.InstanceContext
import app.registry.LanguageSource

class FactoryInstance<T>(beanDefinition: LanguageSource<T>) : Instance<T>(beanDefinition) {

    override fun resolve(context: InstanceContext): T {
        return create(context)
    }

}
