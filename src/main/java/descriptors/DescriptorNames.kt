/*
 * Exposes two kotlinx.serialization SerialKind constants as Java-visible static fields, plus a
 * descriptor alias.
 */
package descriptors

import kotlinx.serialization.descriptors.SerialKind

/** A descriptor with indexed elements. */
typealias IndexedDescriptor = kotlinx.serialization.descriptors.SerialDescriptor

/** The kind of the polymorphic "value" element: contextual. */
object DescriptorKind {
    @JvmField
    val DEFAULT: SerialKind = SerialKind.CONTEXTUAL
}

/** The kind of the polymorphic descriptor (r0_2 kind 4): open polymorphism. */
object PrimitiveType {
    /**
     * PolymorphicKind is marked experimental, so the opt-in is needed to reference it.
     */
    @JvmField
    @OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
    val INSTANCE: SerialKind = kotlinx.serialization.descriptors.PolymorphicKind.OPEN
}
