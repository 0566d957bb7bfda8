package collections

/** kotlin's AbstractCollection, whose toString prints "(this Collection)" for itself. */
typealias CollectionPrinter = kotlin.collections.AbstractCollection<*>
