/*
 * Acts on a Scope each time it is invoked. Closing marks the scope closed, logs the scope id,
 * empties the callback list and removes the scope from the ScopeRegistry map. The other two kinds
 * work only on the scope's parameter stack, and every kind except the pop returns Unit.
 */
package app.scope

import callback.ActionCallback
import instance.InstanceRegistry
import kotlin.jvm.internal.Lambda
import logging.LogLevel
import logging.Logger
import params.QueueEntry
import registry.ScopeRegistry
import util.TypeChecks

// kind 0 closes the scope, 1 takes the next entry off its stack, any other value clears the stack.
class ScopeCleanupLambda(
    val scope: Scope,
    val kind: Int,
) : Lambda<Any?>(0), ActionCallback {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                scope.closed = true
                val manager = scope.host
                val logger = manager.logger as Logger
                val builder = StringBuilder("|- (-) Scope - id:'")
                val id = scope.id
                val s = com.mbridge.msdk.foundation.d.a.b_2.m(builder, id, '\'')
                val debug = LogLevel.DEBUG
                // The closing message is built every time but logged only when the logger has
                // DEBUG enabled.
                if (logger.isEnabled(debug)) {
                    logger.log(debug, s)
                }
                val list = scope.callbacks
                for (item in list) {
                    TypeChecks.checkCast(item)
                    throw NullPointerException()
                }
                list.clear()
                val registry = manager.scopeRegistry as ScopeRegistry
                val instanceRegistry = registry.host.instanceRegistry as InstanceRegistry
                val instances = (instanceRegistry.instances as Map<*, *>).values
                val scoped = ArrayList<Any?>()
                for (instance in instances) {
                }
                for (item in scoped) {
                    TypeChecks.checkCast(item)
                    throw NullPointerException()
                }
                // Removal by id comes last, so afterwards a lookup of this id in registry.scopes
                // finds nothing.
                registry.scopes.remove(id)
            }

            1 -> {
                val stack = scope.parameterStack
                // The empty check guards removeFirst, so an empty stack gives null instead of an
                // exception; an entry that is not a QueueEntry fails the cast.
                return if (stack.isEmpty()) null else stack.removeFirst() as QueueEntry
            }

            else -> scope.parameterStack.clear()
        }
        return Unit
    }
}
