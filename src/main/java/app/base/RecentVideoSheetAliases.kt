/*
 * Type aliases that give the recent-videos sheet its own names for existing types. They add no
 * behaviour.
 */
package app.base

// Names the recent-videos options sheet gives the view-model lazy and the rename callback.
internal typealias ViewModelLoader = ViewModelInitializer<app.home.callbacks.MusicBrowser>
typealias OwnerProvider = ActivityProvider
typealias DialogCallback = DialogActionHandler
