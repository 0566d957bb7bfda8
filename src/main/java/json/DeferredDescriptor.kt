/*
 * Wraps a descriptor supplier in a SerialDescriptor that forwards every member to the supplied
 * descriptor.
 */
package json

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

/**
 * A descriptor that asks [supplier] for the real one only when first used, so the JSON element
 * descriptors can refer to each other while they are being built.
 */
@OptIn(ExperimentalSerializationApi::class)
class DeferredDescriptor(supplier: () -> SerialDescriptor) : SerialDescriptor {
    /**
     * Default synchronized lazy: supplier runs once, on the first member read, and its result
     * serves all later calls; if it throws, the next read calls it again.
     */
    private val original: SerialDescriptor by lazy(supplier)

    /**
     * isNullable, isInline and annotations keep the interface defaults and never touch the
     * supplier.
     */
    override val serialName: String get() = original.serialName
    override val kind: SerialKind get() = original.kind
    override val elementsCount: Int get() = original.elementsCount
    override fun getElementName(index: Int): String = original.getElementName(index)
    override fun getElementIndex(name: String): Int = original.getElementIndex(name)
    override fun getElementAnnotations(index: Int): List<Annotation> = original.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int): SerialDescriptor = original.getElementDescriptor(index)
    override fun isElementOptional(index: Int): Boolean = original.isElementOptional(index)
}
