/*
 * Descriptor built from a SerialDescriptorBuilder's parallel element lists, which are copied at
 * construction into arrays indexed by element position, plus a map from name to index. Lookups by
 * index read those arrays directly, and lookups by name go through the map. Equality checks the
 * serial name, the type parameters, the element count and each element's serial name and kind. The
 * hash uses only the serial name and type parameters, which equal descriptors always share.
 */
package app.serial.descriptor

import app.support.KeySource
import util.DescriptorArrays

class IndexedDescriptor(
    override val serialName: String,
    override val kind: SerialKind,
    override val elementsCount: Int,
    typeParameters: List<SerialDescriptor>,
    builder: SerialDescriptorBuilder
) : SerialDescriptor, KeySource {

    override val annotations: List<Annotation> = builder.annotations

    /**
     * The name set and the arrays are new collections, so elements added to the builder later do
     * not appear here; the annotations list above is held as is.
     */
    private val elementNames: MutableSet<String> = builder.elementNames.toHashSet()
    private val elementNamesArray = builder.elementNames.toTypedArray()
    private val elementDescriptors = DescriptorArrays.toDescriptorArray(builder.elementDescriptors)
    private val elementAnnotationLists = builder.elementAnnotations.toTypedArray()
    private val elementOptional = builder.elementOptional.toBooleanArray()

    /**
     * associate keeps the last position when a name repeats.
     */
    private val indexByName = elementNamesArray.withIndex().associate { (index, name) -> name to index }
    private val typeParameterDescriptors = DescriptorArrays.toDescriptorArray(typeParameters)
    /**
     * Computed on the first hashCode call and reused after that.
     */
    private val hashCodeValue by lazy {
        val hc = serialName.hashCode()
        31 * hc + typeParameterDescriptors.contentHashCode()
    }

    override fun getElementName(index: Int): String = elementNamesArray[index]

    override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotationLists[index]

    override val keys: Set<String> get() = elementNames

    // -3 marks a name that is not an element of this descriptor
    override fun getElementIndex(name: String): Int = indexByName[name] ?: -3

    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]

    override fun isElementOptional(index: Int): Boolean = elementOptional[index]
    override val isNullable: Boolean get() = false
    override fun isInline(): Boolean = false

    override fun equals(other: Any?): Boolean = this === other || other is IndexedDescriptor &&
            serialName == other.serialName &&
            typeParameterDescriptors.contentEquals(other.typeParameterDescriptors) &&
            elementsCount == other.elementsCount &&
            (0..elementsCount - 1).all {
                getElementDescriptor(it).serialName == other.getElementDescriptor(it).serialName &&
                        getElementDescriptor(it).kind == other.getElementDescriptor(it).kind
            }

    override fun hashCode(): Int = hashCodeValue

    /**
     * Lists each element as name and serial name, for example Point(x: Int, y: Int); a descriptor
     * with no elements prints Point().
     */
    override fun toString(): String =
        (0..elementsCount - 1).joinToString(
            prefix = "$serialName(",
            postfix = ")",
            separator = ", "
        ) { i -> "${getElementName(i)}: ${getElementDescriptor(i).serialName}" }
}
