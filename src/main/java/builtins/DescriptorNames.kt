/*
 * Gives kotlinx.serialization's SerialDescriptor two role names and exposes the String
 * serializer's descriptor as a static field.
 */
package builtins

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor

// kotlinx.serialization types under the names androidx.work.n_2's descriptor modes (6-9) use.

/** A serializer's descriptor (its annotations are copied into the builder). */
typealias DescriptorHolder = SerialDescriptor

/** A generated class descriptor (element names and element descriptors). */
typealias SerializableHolder = SerialDescriptor

/** kotlinx's String serializer; `b` is its descriptor. */
object StringSerializer {
    /**
     * JvmField makes b a plain static field for Java callers; its value is computed once, when the
     * object is first loaded.
     */
    @JvmField
    val b: SerialDescriptor = String.serializer().descriptor
}
