package descriptors

/** A kotlinx.serialization descriptor. */
typealias TypeDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
