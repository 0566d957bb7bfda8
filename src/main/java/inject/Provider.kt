/*
 * Unlike InstanceProvider, get here returns a non-null Any.
 */
package inject

/** javax.inject's Provider (not on the app's class path), as TypedHolder implements it. */
interface Provider {
    fun get(): Any
}
