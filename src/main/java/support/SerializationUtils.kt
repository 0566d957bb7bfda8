/*
 * Static wrappers over kotlinx.serialization's built-in String serializer and its descriptor
 * builder, for Java-style callers.
 */
package support

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

/** kotlinx.serialization's static helpers under the names n_2 calls. */
object SerializationUtils {
    /**
     * The companion argument only serves as the receiver that selects the built-in String
     * serializer.
     */
    @JvmStatic
    fun serializer(type: String.Companion): KSerializer<String> = type.serializer()

    /**
     * The array is spread into the library's vararg. The library requires a non-blank serialName
     * and rejects StructureKind.CLASS, which has its own builder function. The builder lambda adds
     * the elements.
     */
    @JvmStatic
    @OptIn(InternalSerializationApi::class)
    fun buildSerialDescriptor(
        serialName: String,
        kind: SerialKind,
        typeParameters: Array<SerialDescriptor>,
        builder: ClassSerialDescriptorBuilder.() -> Unit
    ): SerialDescriptor =
        kotlinx.serialization.descriptors.buildSerialDescriptor(serialName, kind, *typeParameters, builder = builder)
}
