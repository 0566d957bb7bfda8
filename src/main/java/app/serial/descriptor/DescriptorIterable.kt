/*
 * Iterable over a descriptor's element descriptors when kind is 0 and over its element names
 * otherwise; each iterator() call starts a fresh pass.
 */
package app.serial.descriptor

class DescriptorIterable(val descriptor: SerialDescriptor, val kind: Int) :
    Iterable<Any> {
    override fun iterator(): Iterator<Any> {
        return when (kind) {
            0 -> DescriptorIterator(descriptor, 0)
            else -> DescriptorIterator(descriptor, 1)
        }
    }
}
