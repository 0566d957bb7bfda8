package app.dialogs

/** AndroidX DialogFragment, the base of the app's dialogs, under the package name some of them import. */
typealias BaseDialogFragment = androidx.fragment.app.DialogFragment
