/*
 * Its get() is typed Any?, so callers must cast and handle null.
 */
package di

/** javax.inject's Provider (not on the app's class path): TypedHolder's get() reads the Context from one. */
interface InstanceProvider {
    fun get(): Any?
}
