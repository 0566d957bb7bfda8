/*
 * Static entry points for Java callers: Gson's text form of a constructor, and the StateHolder
 * object.
 */
package reflection

import state.StateHolder
import java.lang.reflect.Constructor

/** Gson's ReflectionHelper (constructorToString), with the device-state holder merged in. */
object ReflectionHelper {
    @JvmStatic
    fun constructorToString(constructor: Constructor<*>): String =
        com.google.gson.internal.reflect.ReflectionHelper.constructorToString(constructor)

    /**
     * Every read returns the same StateHolder object; nothing new is created.
     */
    @JvmStatic
    val holder: StateHolder
        get() = StateHolder
}
