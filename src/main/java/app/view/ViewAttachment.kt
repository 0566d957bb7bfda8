package app.view

/** View attachment checks (ViewCompat). */
typealias ViewAttachment = androidx.core.view.ViewCompat
