/*
 * Short names for androidx SavedStateRegistry types and their provider registration call.
 */
package state

import androidx.savedstate.SavedStateRegistry

// androidx.savedstate types under the short names their copies in the tree use.
typealias StateProvider = SavedStateRegistry.SavedStateProvider
typealias StateRegistry = SavedStateRegistry

/**
 * SavedStateRegistry throws IllegalArgumentException when a provider is already registered under
 * the same key.
 */
fun SavedStateRegistry.registerProvider(key: String, provider: SavedStateRegistry.SavedStateProvider) =
    registerSavedStateProvider(key, provider)
