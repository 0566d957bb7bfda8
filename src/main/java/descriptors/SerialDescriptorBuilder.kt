package descriptors

/** kotlinx.serialization's class descriptor builder. */
typealias SerialDescriptorBuilder = kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
