package types

/** A Kotlin class reference. */
typealias ClassReference = kotlin.reflect.KClass<*>
