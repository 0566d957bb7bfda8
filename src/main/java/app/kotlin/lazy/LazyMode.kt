package app.kotlin.lazy

/** Kotlin's lazy thread-safety mode under the name FolderOptionsSheet imports. */
typealias LazyMode = LazyThreadSafetyMode
