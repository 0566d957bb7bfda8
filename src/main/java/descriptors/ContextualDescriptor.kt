@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package descriptors

import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.withContext

/** kotlinx's descriptor [original] tied to the class [context] it describes (SerialDescriptor.withContext). */
fun ContextualDescriptor(original: SerialDescriptor, context: KClass<*>): SerialDescriptor = original.withContext(context)
