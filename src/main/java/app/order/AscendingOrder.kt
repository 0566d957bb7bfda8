/*
 * Compares comparables by their natural order; reversed() returns DescendingOrder, and
 * DescendingOrder reverses back to this object.
 */
package app.order

internal object AscendingOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)

    override fun reversed(): Comparator<Comparable<Any>> = DescendingOrder
}
