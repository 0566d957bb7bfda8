/*
 * For each JSON element kind, holds a lambda that fetches its serializer's descriptor on demand.
 * The file-level suppression lets it reach the library's internal literal serializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package json

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonLiteralSerializer
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** Suppliers of the descriptors of the five kotlinx.serialization JSON element kinds. */
object DescriptorSuppliers {
    /**
     * Nothing is fetched until a lambda is called, and each one fits DeferredDescriptor's supplier
     * parameter.
     */
    @JvmField
    val primitiveSupplier: () -> SerialDescriptor = { JsonPrimitive.serializer().descriptor }

    @JvmField
    val nullSupplier: () -> SerialDescriptor = { JsonNull.serializer().descriptor }

    @JvmField
    val literalSupplier: () -> SerialDescriptor = { JsonLiteralSerializer.descriptor }

    @JvmField
    val objectSupplier: () -> SerialDescriptor = { JsonObject.serializer().descriptor }

    @JvmField
    val arraySupplier: () -> SerialDescriptor = { JsonArray.serializer().descriptor }
}
