/*
 * The file-level opt-in admits Koin's internal scope registry. a_2 gives implementors a(), which
 * is their Koin instance. The extensions then reach the root scope through it and resolve a
 * definition by class, qualifier and parameters.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package vd

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** Koin's KoinComponent under the short name its implementors use: a() = getKoin(). */
interface a_2 : KoinComponent {
    /**
     * Returns the same instance as getKoin(), normally the global Koin.
     */
    fun a(): Koin = getKoin()
}

// Koin internals the implementors reach through short names (import them where used).

/** Koin.scopeRegistry. */
val Koin.c: ScopeRegistry get() = scopeRegistry

/** ScopeRegistry.rootScope. */
val ScopeRegistry.d: Scope get() = rootScope

/** Scope.get(class, qualifier, parameters). */
fun Scope.a(qualifier: Qualifier?, clazz: KClass<*>, parameters: ParametersDefinition?): Any =
    get(clazz, qualifier, parameters)
