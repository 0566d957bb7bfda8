/*
 * Walks a descriptor's elements in order by counting index down to zero.
 */
package app.serial.descriptor

class DescriptorIterator  // 0: element descriptors, otherwise element names
    (val descriptor: SerialDescriptor, val kind: Int) : Iterator<Any> {
    var index: Int = descriptor.elementsCount

    override fun hasNext(): Boolean = when (kind) {
        0 -> index > 0
        else -> index > 0
    }

    override fun next(): Any {
        return when (kind) {
            // The position is elementsCount minus index before the decrement: with 3 elements,
            // index values 3, 2 and 1 give positions 0, 1 and 2, and index 0 makes hasNext false.
            0 -> descriptor.getElementDescriptor(descriptor.elementsCount - index--)
            else -> descriptor.getElementName(descriptor.elementsCount - index--)
        }
    }
}
