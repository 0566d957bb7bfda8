/*
 * Returns the JVM binary name, so a nested class reads as Outer$Inner.
 */
package naming

import kotlin.reflect.KClass

/** The name kotlinx.serialization reports for a class: its Java class name. */
object ClassNames {
    @JvmStatic
    fun nameOf(type: KClass<*>): String = type.java.name
}
