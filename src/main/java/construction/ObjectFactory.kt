/*
 * Declares one no-argument method that builds an object, possibly null.
 */
package construction

/** Gson's ObjectConstructor (construct) under the name TypedHolder overrides. */
interface ObjectFactory {
    fun createInstance(): Any?
}
