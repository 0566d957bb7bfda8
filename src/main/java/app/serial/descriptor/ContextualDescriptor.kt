/*
 * Wraps an IndexedDescriptor so that it is distinguished by a Kotlin class. Every query goes to
 * the wrapped descriptor except serialName, which adds the class's simple name in angle brackets.
 * Equality and hashing combine the wrapped descriptor with the class.
 */
package app.serial.descriptor

import kotlin.reflect.KClass

class ContextualDescriptor(val original: IndexedDescriptor, val kClass: KClass<*>) :
    SerialDescriptor {

    override val kind: SerialKind
        get() = original.kind

    override val elementsCount: Int
        get() = original.elementsCount

    /**
     * Built once at construction: an original named "Item" with class Track gives "Item<Track>",
     * and a class with no simple name gives "Item<null>".
     */
    private val contextualSerialName = original.serialName + "<" + kClass.simpleName + ">"

    override fun getElementName(index: Int): String {
        return original.getElementName(index)
    }

    override fun getElementIndex(name: String): Int {
        return original.getElementIndex(name)
    }

    override fun getElementAnnotations(index: Int): List<Annotation> {
        return original.getElementAnnotations(index)
    }

    override fun getElementDescriptor(index: Int): SerialDescriptor {
        return original.getElementDescriptor(index)
    }

    override val annotations: List<Annotation>
        get() = original.annotations

    override val isNullable: Boolean
        get() = original.isNullable

    override val serialName: String
        get() = contextualSerialName

    override fun isInline(): Boolean {
        return original.isInline()
    }

    override fun isElementOptional(index: Int): Boolean {
        return original.isElementOptional(index)
    }

    override fun equals(other: Any?): Boolean {
        val other = other as? ContextualDescriptor ?: return false
        return original == other.original && other.kClass == kClass
    }

    override fun hashCode(): Int {
        // Equal wrappers share both original and kClass, so their composed serial names also
        // match, which keeps this hash consistent with equals.
        var result = kClass.hashCode()
        result = 31 * result + contextualSerialName.hashCode()
        return result
    }

    override fun toString(): String {
        return "ContextDescriptor(kClass: $kClass, original: $original)"
    }
}
