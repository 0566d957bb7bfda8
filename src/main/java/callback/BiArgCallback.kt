/*
 * Names a two-argument function type and adds a factory function that returns its lambda
 * unchanged.
 */
package callback

/**
 * A two-argument provider; with a Koin Scope and ParametersHolder it is a Koin definition.
 */
typealias BiArgCallback<A, B, R> = (A, B) -> R

@Suppress("FunctionName")
fun <A, B, R> BiArgCallback(body: (A, B) -> R): BiArgCallback<A, B, R> = body
