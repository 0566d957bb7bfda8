package app.dialogs

// The one app dialog base, dialogs.BaseDialogFragment.
typealias BaseDialogFragment = dialogs.BaseDialogFragment
