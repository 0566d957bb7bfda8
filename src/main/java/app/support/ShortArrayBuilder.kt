/*
 * Accumulates shorts in a growable buffer and hands out a trimmed copy as an unsigned array.
 */
package app.support

import java.util.Arrays

internal class ShortArrayBuilder(
    var storage: ShortArray
) : Structure()  {

    override var size: Int = storage.size

    init {
        setCount(10)
    }

    @OptIn(ExperimentalUnsignedTypes::class)
    override fun getValue(): Any {
        val result = Arrays.copyOf(storage, size)
        return result.asUShortArray()
    }

    override fun setCount(i: Int) {
        if (storage.size < i) {
            // Grows to the larger of double the current length or the request, e.g. length 4 asked
            // for 5 becomes 8, and asked for 20 becomes 20. It never shrinks.
            storage = Arrays.copyOf(storage, if (i < (2 * storage.size)) (2 * storage.size) else i)
        }
    }
}
