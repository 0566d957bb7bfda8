package compat

// AndroidX ContextCompat under the name ShowListenerDispatcher imports.
typealias ContextCompat = androidx.core.content.ContextCompat
