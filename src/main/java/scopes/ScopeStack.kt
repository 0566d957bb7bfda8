/*
 * Wraps one Kotlin ArrayDeque of parameter sets, which starts empty for each instance.
 */
package scopes

import parameters.ParameterSet

/** Koin scope's stack of definition parameters (ActionClickListener's last kind pushes onto it). */
class ScopeStack {
    val parameterStack = ArrayDeque<ParameterSet>()
}
